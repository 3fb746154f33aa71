/*
 * A reusable one-argument callback that takes a String, ignores it and returns Unit; INSTANCE is
 * the shared copy, and null input is accepted.
 */
package app.splash.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class NoOpStringCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public static final NoOpStringCallback INSTANCE = new NoOpStringCallback();

    public NoOpStringCallback() {
        super(1);
    }

    @Override
    public Unit invoke(String obj) {
        String str = (String) obj;
        return Unit.INSTANCE;
    }
}
