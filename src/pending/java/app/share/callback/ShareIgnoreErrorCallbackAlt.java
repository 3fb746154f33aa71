package app.share.callback;

import d0.n;
import d0.t.b.l;
import d0.t.c.i;
import d0.t.c.j;

/**
 * Same as ShareIgnoreErrorCallback: the exception is checked for null and then dropped.
 */
public final class ShareIgnoreErrorCallbackAlt extends j implements l<Exception, n> {
    public static final ShareIgnoreErrorCallbackAlt INSTANCE = new ShareIgnoreErrorCallbackAlt();

    public ShareIgnoreErrorCallbackAlt() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        i.e((Exception) obj, "it");
        return n.a;
    }
}
