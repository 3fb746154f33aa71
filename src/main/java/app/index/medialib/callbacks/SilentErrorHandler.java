/*
 * Error callback that only rejects a null exception and otherwise ignores it, behaving like
 * IgnoreErrorHandler in this package.
 */
package app.index.medialib.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SilentErrorHandler extends Lambda implements Function1 {
    public static final SilentErrorHandler INSTANCE = new SilentErrorHandler();

    public SilentErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast and null check are the only work; no state or view changes.
        Intrinsics.checkNotNullParameter((Exception) obj, "it");
        return Unit.INSTANCE;
    }
}
