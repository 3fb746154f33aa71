/*
 * Shared callback that takes a String, ignores it (null included) and returns Unit. Pass INSTANCE
 * rather than creating new copies.
 */
package app.dialog.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpStringCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public static final NoOpStringCallback INSTANCE = new NoOpStringCallback();

    public NoOpStringCallback() {
        super(1);
    }

    @Override
    public final Unit invoke(String value) {
        return Unit.INSTANCE;
    }
}
