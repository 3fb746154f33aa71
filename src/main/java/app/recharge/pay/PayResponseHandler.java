/*
 * Handles the server reply to a recharge purchase by clearing the fragment's loading state and
 * acting on the reply's pay_type. Depending on that type it opens the order page, opens a payment
 * URL, or hands the URL to an AliPayWork job on the IO dispatcher. The fragment, the chosen
 * payment method and the product are captured at construction and are also read by
 * BalanceOrderAction.
 */
package app.recharge.pay;

import androidx.fragment.app.FragmentActivity;

import com.solrifen.media.xgysnewone.bean.response.PayBean;
import com.solrifen.media.xgysnewone.bean.response.PaymentsBean;
import com.solrifen.media.xgysnewone.bean.response.WalletBean;
import com.solrifen.media.xgysnewone.ui.wallet.RechargeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.media.transfer.AliPayWork;
import app.media.transfer.UrlRouter;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
public final class PayResponseHandler extends Lambda<Unit> implements Function1<PayBean, Unit> {
    public final RechargeFragment $this_run;
    public final PaymentsBean $payment;
    public final WalletBean.ProductsBean $product;

    public PayResponseHandler(RechargeFragment rechargeFragment, PaymentsBean paymentsBean, WalletBean.ProductsBean productsBean) {
        super(1);
        this.$this_run = rechargeFragment;
        this.$payment = paymentsBean;
        this.$product = productsBean;
    }

    @Override
    public Unit invoke(PayBean payBean) {
        PayBean payBean2 = payBean;
        // Loading is hidden first, so it is cleared even when the reply is null or has an unknown
        // type.
        this.$this_run.hideLoading();
        if (payBean2 != null) {
            FragmentActivity requireActivity = this.$this_run.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // opens the order page once the payment has been started
            BalanceOrderAction balanceOrderAction = new BalanceOrderAction(payBean2, this);
            // areEqual tolerates a null pay_type, and any value other than the three checked here
            // leaves the screen unchanged apart from the hidden loading state.
            if (Intrinsics.areEqual(payBean2.pay_type, "online")) {
                balanceOrderAction.invoke();
            } else if (Intrinsics.areEqual(payBean2.pay_type, "url")) {
                balanceOrderAction.invoke();
                // For url payments the order page is launched first and the payment URL is opened
                // right after.
                UrlRouter.Companion.openUrl(UrlRouter.instance, requireActivity, payBean2.pay_url, null, 0, 12);
            } else if (Intrinsics.areEqual(payBean2.pay_type, "alipay")) {
                String str = payBean2.pay_url;
                Intrinsics.checkNotNullExpressionValue(str, "buyResponse.pay_url");
                // The alipay branch requires pay_url to be non-null and passes the order action
                // into the job instead of running it here.
                app.util.AppUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new AliPayWork(requireActivity, str, balanceOrderAction, null), 2, null);
            }
        }
        return Unit.INSTANCE;
    }
}
