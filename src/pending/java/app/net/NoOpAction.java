package app.net;

import kotlin.Unit;
/**
 * An action that does nothing when invoked.
 */
public final class NoOpAction extends d0.t.c.j implements Function0<Unit> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override // d0.t.b.a
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
