package app.ui.vip;

import com.solrifen.media.xgysnewone.bean.response.ExchangeCodeBean;
import com.solrifen.media.xgysnewone.ui.vip.ExchangeActivity;

import d0.n;
import d0.t.b.l;
import d0.t.c.j;

/**
 * Always hides loading; the button state is updated only when a result arrives.
 */
public final class ExchangeResultCallback extends j implements l<ExchangeCodeBean, n> {
    public final ExchangeActivity activity;

    public ExchangeResultCallback(ExchangeActivity exchangeActivity) {
        super(1);
        this.activity = exchangeActivity;
    }

    @Override
    public Object invoke(Object obj) {
        ExchangeCodeBean exchangeCodeBean = (ExchangeCodeBean) obj;
        this.activity.hideLoading();
        if (exchangeCodeBean != null) {
            this.activity.updateButtonState(exchangeCodeBean);
        }
        return n.a;
    }
}
