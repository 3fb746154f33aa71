package app.callback;

import c0.b.a.d.b;

import kotlin.jvm.internal.Intrinsics;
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
        Intrinsics.checkNotNullExpressionValue(granted, "it");
        callback.invoke(granted);
    }
}
