package app.splash.callback;

import d0.n;
import d0.t.b.l;
import d0.t.c.j;

/**
 * Same as NoOpStringCallback: the value is received and dropped.
 */
public final class NoOpStringCallbackAlt extends j implements l<String, n> {
    public static final NoOpStringCallbackAlt INSTANCE = new NoOpStringCallbackAlt();

    public NoOpStringCallbackAlt() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        return n.a;
    }
}
