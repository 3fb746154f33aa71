package app.net;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
/**
 * Accepts any exception and ignores it, returning the unit value.
 */
public final class SilentExceptionHandler extends d0.t.c.j implements Function1<Exception, Unit> {
    public static final SilentExceptionHandler INSTANCE = new SilentExceptionHandler();

    public SilentExceptionHandler() {
        super(1);
    }

    @Override // d0.t.b.l
    public Unit invoke(Exception exc) {
        return Unit.INSTANCE;
    }
}
