package app.ui.vip;

import com.solrifen.media.xgysnewone.ui.vip.VipActivity;

import d0.n;
import d0.t.b.l;
import d0.t.c.i;
import d0.t.c.j;

/**
 * Hides the loading indicator and drops the exception.
 */
public final class VipExceptionCallback extends j implements l<Exception, n> {
    public final VipActivity activity;

    public VipExceptionCallback(VipActivity vipActivity) {
        super(1);
        this.activity = vipActivity;
    }

    @Override
    public Object invoke(Object obj) {
        i.e((Exception) obj, "it");
        this.activity.hideLoading();
        return n.a;
    }
}
