/*
 * Stateless String callback that does nothing. The single INSTANCE can go anywhere a one-argument
 * function is expected, and a null argument does no harm.
 */
package app.dialog.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpStringConsumer extends Lambda<Unit> implements Function1<String, Unit> {
    public static final NoOpStringConsumer INSTANCE = new NoOpStringConsumer();

    public NoOpStringConsumer() {
        super(1);
    }

    @Override
    public final Unit invoke(String value) {
        return Unit.INSTANCE;
    }
}
