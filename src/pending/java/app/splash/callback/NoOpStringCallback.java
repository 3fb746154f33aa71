package app.splash.callback;

import d0.n;
import d0.t.b.l;
import d0.t.c.j;

/**
 * Ignores the string it receives and does nothing.
 */
public final class NoOpStringCallback extends j implements l<String, n> {
    public static final NoOpStringCallback INSTANCE = new NoOpStringCallback();

    public NoOpStringCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        return n.a;
    }
}
