/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each emitted value is cast to
 * Boolean, null-checked, and then passed to the wrapped callback.
 */
package app.callback;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class BooleanCallback<T> implements Consumer {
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
