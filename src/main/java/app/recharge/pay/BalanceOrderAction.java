/*
 * No-argument action that opens PayingActivity for a newly created order, using the fragment,
 * payment method and product held by the PayResponseHandler that built it, plus the order number
 * from the payment response.
 */
package app.recharge.pay;

import com.solrifen.media.xgysnewone.bean.response.PayBean;
import com.solrifen.media.xgysnewone.ui.vip.PayingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class BalanceOrderAction extends Lambda<Unit> implements Function0<Unit> {
    public final PayBean $payBean;
    public final PayResponseHandler this$0;

    public BalanceOrderAction(PayBean payBean, PayResponseHandler payResponseHandler) {
        super(0);
        this.$payBean = payBean;
        this.this$0 = payResponseHandler;
    }

    @Override
    public Unit invoke() {
        // requireContext throws if the fragment is not attached, and the seventh argument is
        // always null here.
        PayingActivity.start(this.this$0.$this_run.requireContext(), "user/balanceOrderList", this.this$0.$payment.img, this.this$0.$product.price, this.this$0.$product.name, this.this$0.$payment.name, null, this.$payBean.order_sn, this.this$0.$product.pay_notice);
        return Unit.INSTANCE;
    }
}
