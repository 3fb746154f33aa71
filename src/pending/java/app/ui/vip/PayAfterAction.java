package app.ui.vip;

import com.solrifen.media.xgysnewone.bean.response.PayBean;
import com.solrifen.media.xgysnewone.bean.response.PaymentsBean;
import com.solrifen.media.xgysnewone.bean.response.VipInfoBean;
import com.solrifen.media.xgysnewone.ui.vip.PayingActivity;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity;

import d0.n;
import d0.t.b.a;
import d0.t.c.j;

/**
 * Opens the paying screen with the chosen payment, the group details and the order number from
 * this purchase.
 */
public final class PayAfterAction extends j implements a<n> {
    public final PayBean $bean;
    public final PayResultCallback this$0;

    public PayAfterAction(PayBean payBean, PayResultCallback payResultCallback) {
        super(0);
        this.$bean = payBean;
        this.this$0 = payResultCallback;
    }

    @Override
    public Object invoke() {
        PayResultCallback payResultCallback = this.this$0;
        VipActivity vipActivity = payResultCallback.$activity;
        PaymentsBean paymentsBean = payResultCallback.$payment;
        String str = paymentsBean.img;
        VipInfoBean.GroupsBean groupsBean = payResultCallback.$group;
        // The arguments are positional; their order must match what PayingActivity.start expects.
        PayingActivity.start(vipActivity, "user/vipOrderList", str, groupsBean.price, groupsBean.name, paymentsBean.name, groupsBean.days, this.$bean.order_sn, groupsBean.pay_notice);
        return n.a;
    }
}
