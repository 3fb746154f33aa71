package app.net;

import d0.n;

/**
 * A zero-argument action that returns the unit value and has no effect.
 */
public final class EmptyAction extends d0.t.c.j implements d0.t.b.a<n> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override // d0.t.b.a
    public n invoke() {
        return n.a;
    }
}
