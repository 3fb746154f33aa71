package app.callback;

import c0.b.a.d.b;

import d0.t.c.i;

import kotlin.jvm.functions.Function1;

public final class BooleanCallback<T> implements b {
    public final Function1 callback;

    public BooleanCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object p1) {
        Boolean granted = (Boolean) p1;
        Function1 callback = this.callback;
        i.d(granted, "it");
        callback.invoke(granted);
    }
}
