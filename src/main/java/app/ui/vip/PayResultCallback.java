/*
 * Handles the server's reply to a VIP purchase. It hides the activity's loading indicator, then
 * branches on pay_type: "online" runs PayAfterAction at once, "url" runs that step and then opens
 * pay_url through UrlRouter, and "alipay" hands pay_url and the step to AliPayWork in a coroutine
 * on the IO dispatcher. A null reply, or any other pay_type, does nothing further.
 */
package app.ui.vip;

import kotlin.coroutines.Continuation;

import app.media.transfer.AliPayWork;
import app.media.transfer.UrlRouter;
import app.util.AppUtils;

import com.solrifen.media.xgysnewone.bean.response.PayBean;
import com.solrifen.media.xgysnewone.bean.response.PaymentsBean;
import com.solrifen.media.xgysnewone.bean.response.VipInfoBean;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
public final class PayResultCallback extends Lambda implements Function1 {
    public final VipActivity $activity;
    public final VipInfoBean.GroupsBean $group;
    public final PaymentsBean $payment;

    public PayResultCallback(VipActivity vipActivity, PaymentsBean paymentsBean, VipInfoBean.GroupsBean groupsBean) {
        super(1);
        this.$activity = vipActivity;
        this.$payment = paymentsBean;
        this.$group = groupsBean;
    }

    @Override
    public Object invoke(Object obj) {
        PayBean payBean = (PayBean) obj;
        this.$activity.hideLoading();
        // The activity, payment and group captured by this callback are read back by
        // PayAfterAction, which receives this callback as its owner.
        if (payBean != null) {
            VipActivity vipActivity = this.$activity;
            PayAfterAction payAfterAction = new PayAfterAction(payBean, this);
            Intrinsics.checkNotNullParameter(vipActivity, "activity");
            Intrinsics.checkNotNullParameter(payBean, "buyResponse");
            Intrinsics.checkNotNullParameter(payAfterAction, "after");
            // Intrinsics.areEqual handles null, so a missing pay_type falls through every branch
            // without throwing.
            if (Intrinsics.areEqual(payBean.pay_type, "online")) {
                payAfterAction.invoke();
            } else if (Intrinsics.areEqual(payBean.pay_type, "url")) {
                // PayingActivity is started before pay_url is opened; in the alipay branch,
                // AliPayWork receives the step instead of it being run here.
                payAfterAction.invoke();
                UrlRouter.Companion.openUrl$default(UrlRouter.instance, vipActivity, payBean.pay_url, (String) null, 0, 12);
            } else if (Intrinsics.areEqual(payBean.pay_type, "alipay")) {
                GlobalScope y0Var = GlobalScope.INSTANCE;
                String str = payBean.pay_url;
                Intrinsics.checkNotNullExpressionValue(str, "buyResponse.pay_url");
                // GlobalScope is tied to no lifecycle, so this payment work can outlive
                // vipActivity.
                AppUtils.launch(y0Var, Dispatchers.getIO(), null, new AliPayWork(vipActivity, str, payAfterAction, (Continuation) null), 2, (Object) null);
            }
        }
        return Unit.INSTANCE;
    }
}
