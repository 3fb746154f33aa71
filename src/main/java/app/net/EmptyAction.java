/*
 * Shared no-argument Kotlin callback that does nothing and returns Unit; reuse INSTANCE.
 */
package app.net;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override // Function0
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
