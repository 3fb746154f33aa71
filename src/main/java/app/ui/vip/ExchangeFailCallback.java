package app.ui.vip;

import com.solrifen.media.xgysnewone.bean.response.ExchangeCodeBean;
import com.solrifen.media.xgysnewone.ui.vip.ExchangeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class ExchangeFailCallback extends Lambda implements Function1 {
    public final ExchangeActivity activity;

    public ExchangeFailCallback(ExchangeActivity exchangeActivity) {
        super(1);
        this.activity = exchangeActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // Error handler that hides the activity's loading indicator, then passes updateButtonState
        // a new ExchangeCodeBean built from "错误", so the button is driven by that bean instead of
        // keeping its old state.
        Intrinsics.checkNotNullParameter((Exception) obj, "it");
        this.activity.hideLoading();
        this.activity.updateButtonState(new ExchangeCodeBean("错误"));
        return Unit.INSTANCE;
    }
}
