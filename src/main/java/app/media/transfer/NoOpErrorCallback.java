/*
 * Error callback that ignores the exception and returns Unit. EventReporter substitutes it when
 * mask bit 8 is set, so request failures are dropped without notice.
 */
package app.media.transfer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
    public static final NoOpErrorCallback INSTANCE = new NoOpErrorCallback();

    public NoOpErrorCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Exception exception) {
        return Unit.INSTANCE;
    }
}
