package app.net;

import kotlin.Unit;
/**
 * A zero-argument action that returns the unit value and has no effect.
 */
public final class EmptyAction extends d0.t.c.j implements Function0<Unit> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override // d0.t.b.a
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
