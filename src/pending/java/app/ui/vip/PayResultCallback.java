package app.ui.vip;

import app.media.transfer.AliPayWork;
import app.media.transfer.UrlRouter;
import app.util.AppUtils;

import com.solrifen.media.xgysnewone.bean.response.PayBean;
import com.solrifen.media.xgysnewone.bean.response.PaymentsBean;
import com.solrifen.media.xgysnewone.bean.response.VipInfoBean;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity;

import d0.n;
import d0.t.b.l;
import d0.t.c.i;
import d0.t.c.j;

import v.a.o0;
import v.a.y0;

/**
 * Sends a purchase to the flow its pay_type names; any other type, or a null result, only hides
 * loading.
 */
public final class PayResultCallback extends j implements l<PayBean, n> {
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
        if (payBean != null) {
            VipActivity vipActivity = this.$activity;
            PayAfterAction payAfterAction = new PayAfterAction(payBean, this);
            i.e(vipActivity, "activity");
            i.e(payBean, "buyResponse");
            i.e(payAfterAction, "after");
            if (i.a(payBean.pay_type, "online")) {
                payAfterAction.invoke();
            } else if (i.a(payBean.pay_type, "url")) {
                // The paying screen is opened before the external URL, so it is there when the
                // user comes back.
                payAfterAction.invoke();
                UrlRouter.Companion.openUrl$default(UrlRouter.instance, vipActivity, payBean.pay_url, (String) null, 0, 12);
            } else if (i.a(payBean.pay_type, "alipay")) {
                y0 y0Var = y0.d;
                String str = payBean.pay_url;
                i.d(str, "buyResponse.pay_url");
                // The payment runs in a coroutine, and the paying screen opens through the after
                // action that AliPayWork is given.
                AppUtils.launch(y0Var, o0.b_3, null, new AliPayWork(vipActivity, str, payAfterAction, (d0.q.d) null), 2, (Object) null);
            }
        }
        return n.a;
    }
}
