/*
 * Bridges an RxJava Consumer to a Kotlin callback: each emitted item is cast to Boolean, and a
 * null item throws before the callback runs.
 */
package app.cylalin;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class BooleanConsumer<T> implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public final Function1 callback;

    public BooleanConsumer(Function1 callback) {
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
