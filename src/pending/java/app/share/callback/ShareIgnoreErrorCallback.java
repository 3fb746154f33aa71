package app.share.callback;

import d0.n;
import d0.t.b.l;
import d0.t.c.i;
import d0.t.c.j;

/**
 * Swallows the error; only the non-null check on the exception runs.
 */
public final class ShareIgnoreErrorCallback extends j implements l<Exception, n> {
    public static final ShareIgnoreErrorCallback INSTANCE = new ShareIgnoreErrorCallback();

    public ShareIgnoreErrorCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        i.e((Exception) obj, "it");
        return n.a;
    }
}
