/*
 * A second do-nothing String callback: the argument, null or not, is dropped and Unit is returned;
 * use the shared INSTANCE.
 */
package app.splash.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class NoOpStringCallbackAlt extends Lambda<Unit> implements Function1<String, Unit> {
    public static final NoOpStringCallbackAlt INSTANCE = new NoOpStringCallbackAlt();

    public NoOpStringCallbackAlt() {
        super(1);
    }

    @Override
    public Unit invoke(String obj) {
        String str = (String) obj;
        return Unit.INSTANCE;
    }
}
