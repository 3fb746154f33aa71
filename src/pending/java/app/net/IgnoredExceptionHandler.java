package app.net;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
/**
 * Accepts any exception and does nothing with it.
 */
public final class IgnoredExceptionHandler extends d0.t.c.j implements Function1<Exception, Unit> {
    public static final IgnoredExceptionHandler INSTANCE = new IgnoredExceptionHandler();

    public IgnoredExceptionHandler() {
        super(1);
    }

    @Override // d0.t.b.l
    public Unit invoke(Exception exc) {
        return Unit.INSTANCE;
    }
}
