package app.net;

import d0.n;
import d0.t.b.l;

/**
 * Accepts any exception and does nothing with it.
 */
public final class IgnoredExceptionHandler extends d0.t.c.j implements l<Exception, n> {
    public static final IgnoredExceptionHandler INSTANCE = new IgnoredExceptionHandler();

    public IgnoredExceptionHandler() {
        super(1);
    }

    @Override // d0.t.b.l
    public n invoke(Exception exc) {
        return n.a;
    }
}
