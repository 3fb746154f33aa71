/*
 * A second do-nothing error handler: INSTANCE takes an Exception, throws only if it is null (the
 * Kotlin parameter check), and otherwise returns Unit without acting.
 */
package app.share.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class ShareIgnoreErrorCallbackAlt extends Lambda implements Function1 {
    public static final ShareIgnoreErrorCallbackAlt INSTANCE = new ShareIgnoreErrorCallbackAlt();

    public ShareIgnoreErrorCallbackAlt() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Exception) obj, "it");
        return Unit.INSTANCE;
    }
}
