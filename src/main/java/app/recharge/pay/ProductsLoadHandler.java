/*
 * Receives the product list for the recharge screen. It hides loading, restarts the fragment's
 * timing job and fills the group adapter, then selects the first product so that its payment
 * methods and price are shown.
 */
package app.recharge.pay;

import com.solrifen.media.xgysnewone.bean.response.WalletBean;
import com.solrifen.media.xgysnewone.ui.wallet.RechargeFragment;
import com.solrifen.media.xgysnewone.ui.wallet.GroupAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
public final class ProductsLoadHandler extends Lambda<Unit> implements Function1<List<? extends WalletBean.ProductsBean>, Unit> {
    public final RechargeFragment $this_run;

    public ProductsLoadHandler(RechargeFragment rechargeFragment) {
        super(1);
        this.$this_run = rechargeFragment;
    }

    @Override
    public Unit invoke(List<? extends WalletBean.ProductsBean> list) {
        List<? extends WalletBean.ProductsBean> list2 = list;
        this.$this_run.hideLoading();
        // A null list only hides loading.
        if (list2 != null) {
            RechargeFragment rechargeFragment = this.$this_run;
            // The earlier timing job is cancelled and the seconds counter is zeroed before a new
            // RechargeTimingJob is launched on the default dispatcher, so payRequest then refers
            // to the new job.
            rechargeFragment.cancelJob(rechargeFragment.payRequest);
            rechargeFragment.elapsedSeconds = 0;
            rechargeFragment.payRequest = app.util.AppUtils.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), null, (scope, continuation) -> new RechargeTimingJob(rechargeFragment).run(continuation), 2, null);
            ((GroupAdapter) rechargeFragment.groupAdapter.getValue()).setNewData(kotlin.collections.CollectionsKt.toMutableList(list2));
            // An empty list leaves the previous selection and pay adapter as they were; otherwise
            // the first entry becomes selectedGroup and feeds the payment list and the price.
            if (((ArrayList) kotlin.collections.CollectionsKt.toMutableList(list2)).size() > 0) {
                rechargeFragment.selectedGroup = (WalletBean.ProductsBean) ((ArrayList) kotlin.collections.CollectionsKt.toMutableList(list2)).get(0);
                RechargeFragment.getPayAdapter(rechargeFragment).setNewData(RechargeFragment.getSelectedGroup(rechargeFragment).payments);
                RechargeFragment.showPrice(rechargeFragment, RechargeFragment.getSelectedGroup(rechargeFragment));
            }
        }
        return Unit.INSTANCE;
    }
}
