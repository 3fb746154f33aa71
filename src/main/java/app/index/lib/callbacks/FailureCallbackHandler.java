/*
 * Error callback that reports failure by passing false to the wrapped callback, the counterpart of
 * SuccessCallbackHandler passing true.
 */
package app.index.lib.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FailureCallbackHandler extends Lambda implements Function1 {
    public final Function1 callback;

    public FailureCallbackHandler(Function1 function1) {
        super(1);
        this.callback = function1;
    }

    @Override
    public Object invoke(Object obj) {
        // The exception is only checked and then dropped; a null argument throws before the
        // callback runs.
        Intrinsics.checkNotNullParameter((Exception) obj, "it");
        this.callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
