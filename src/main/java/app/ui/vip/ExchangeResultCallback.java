/*
 * Result handler for an exchange-code query. It hides loading in every case, then updates the
 * activity's button state from the returned ExchangeCodeBean; a null result changes nothing beyond
 * hiding the loading indicator.
 */
package app.ui.vip;

import com.solrifen.media.xgysnewone.bean.response.ExchangeCodeBean;
import com.solrifen.media.xgysnewone.ui.vip.ExchangeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class ExchangeResultCallback extends Lambda implements Function1 {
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
        return Unit.INSTANCE;
    }
}
