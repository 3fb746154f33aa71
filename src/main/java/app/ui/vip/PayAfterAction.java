/*
 * A zero-argument step run after a payment order is created. It reads the activity, payment method
 * and VIP group from the owning PayResultCallback, then starts PayingActivity with the
 * "user/vipOrderList" path, the payment image and name, the group's price, name, days and
 * pay_notice, and the order number from the PayBean.
 */
package app.ui.vip;

import com.solrifen.media.xgysnewone.bean.response.PayBean;
import com.solrifen.media.xgysnewone.bean.response.PaymentsBean;
import com.solrifen.media.xgysnewone.bean.response.VipInfoBean;
import com.solrifen.media.xgysnewone.ui.vip.PayingActivity;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class PayAfterAction extends Lambda implements Function0 {
    public final PayBean $bean;
    public final PayResultCallback this$0;

    public PayAfterAction(PayBean payBean, PayResultCallback payResultCallback) {
        super(0);
        this.$bean = payBean;
        this.this$0 = payResultCallback;
    }

    @Override
    public Object invoke() {
        // Every value is read at invoke time from this$0's final fields, so each run of this step
        // uses the same activity, payment and group.
        PayResultCallback payResultCallback = this.this$0;
        VipActivity vipActivity = payResultCallback.$activity;
        PaymentsBean paymentsBean = payResultCallback.$payment;
        String str = paymentsBean.img;
        VipInfoBean.GroupsBean groupsBean = payResultCallback.$group;
        PayingActivity.start(vipActivity, "user/vipOrderList", str, groupsBean.price, groupsBean.name, paymentsBean.name, groupsBean.days, this.$bean.order_sn, groupsBean.pay_notice);
        return Unit.INSTANCE;
    }
}
