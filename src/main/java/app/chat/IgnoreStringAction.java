/*
 * Stateless no-op callback for a String result, shared through its one INSTANCE, for use where a
 * success message needs no handling.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreStringAction extends Lambda<Unit> implements Function1<String, Unit> {
    public static final IgnoreStringAction INSTANCE = new IgnoreStringAction();

    @Override
    public Unit invoke(String it) {
        return Unit.INSTANCE;
    }

    public IgnoreStringAction() {
        super(1);
    }
}
