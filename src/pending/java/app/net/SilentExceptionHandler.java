package app.net;

import d0.n;
import d0.t.b.l;

/**
 * Accepts any exception and ignores it, returning the unit value.
 */
public final class SilentExceptionHandler extends d0.t.c.j implements l<Exception, n> {
    public static final SilentExceptionHandler INSTANCE = new SilentExceptionHandler();

    public SilentExceptionHandler() {
        super(1);
    }

    @Override // d0.t.b.l
    public n invoke(Exception exc) {
        return n.a;
    }
}
