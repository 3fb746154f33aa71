/*
 * A shared, stateless one-argument callback that takes an Exception and discards it, returning
 * Unit; the single INSTANCE can be reused wherever an error handler is required.
 */
package app.share.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class ShareIgnoreErrorCallback extends Lambda implements Function1 {
    public static final ShareIgnoreErrorCallback INSTANCE = new ShareIgnoreErrorCallback();

    public ShareIgnoreErrorCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Exception) obj, "it");
        return Unit.INSTANCE;
    }
}
