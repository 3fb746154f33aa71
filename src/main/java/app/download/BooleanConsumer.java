/*
 * Adapts an RxJava Consumer to a Kotlin Function1: each emitted value is cast to Boolean,
 * null-checked and forwarded.
 */
package app.download;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanConsumer<T> implements Consumer {
    public final Function1 callback;

    public BooleanConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // A non-Boolean value throws ClassCastException; null throws NullPointerException before
        // the callback runs.
        Boolean value = (Boolean) obj;
        Function1 callback = this.callback;
        Intrinsics.checkNotNullExpressionValue(value, "it");
        callback.invoke(value);
    }
}
