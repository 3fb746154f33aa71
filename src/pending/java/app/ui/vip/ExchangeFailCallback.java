package app.ui.vip;

import com.solrifen.media.xgysnewone.bean.response.ExchangeCodeBean;
import com.solrifen.media.xgysnewone.ui.vip.ExchangeActivity;

import d0.n;
import d0.t.b.l;
import d0.t.c.i;
import d0.t.c.j;

/**
 * On failure the button state is built from a placeholder bean holding the error text, so it shows
 * a failed state instead of staying stale.
 */
public final class ExchangeFailCallback extends j implements l<Exception, n> {
    public final ExchangeActivity activity;

    public ExchangeFailCallback(ExchangeActivity exchangeActivity) {
        super(1);
        this.activity = exchangeActivity;
    }

    @Override
    public Object invoke(Object obj) {
        i.e((Exception) obj, "it");
        this.activity.hideLoading();
        this.activity.updateButtonState(new ExchangeCodeBean("错误"));
        return n.a;
    }
}
