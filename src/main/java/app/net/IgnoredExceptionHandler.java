/*
 * Shared one-argument Kotlin callback that drops the Exception it gets and returns Unit; reuse
 * INSTANCE.
 */
package app.net;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class IgnoredExceptionHandler extends Lambda<Unit> implements Function1<Exception, Unit> {
    public static final IgnoredExceptionHandler INSTANCE = new IgnoredExceptionHandler();

    public IgnoredExceptionHandler() {
        // Arity 1 matches the single Exception parameter.
        super(1);
    }

    @Override // Function1
    public Unit invoke(Exception exc) {
        return Unit.INSTANCE;
    }
}
