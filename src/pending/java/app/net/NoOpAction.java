package app.net;

import d0.n;

/**
 * An action that does nothing when invoked.
 */
public final class NoOpAction extends d0.t.c.j implements d0.t.b.a<n> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override // d0.t.b.a
    public n invoke() {
        return n.a;
    }
}
