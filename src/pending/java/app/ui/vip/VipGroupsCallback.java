package app.ui.vip;

import kotlin.coroutines.Continuation;

import app.util.AppUtils;

import com.solrifen.media.xgysnewone.bean.response.VipInfoBean;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity$glAdapter$2$1;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity$vipAdapter$2$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
/**
 * Loads the VIP groups, restores the selected group and its payments and rights, then restarts the
 * countdown.
 */
public final class VipGroupsCallback extends Lambda implements Function1<List<? extends VipInfoBean.GroupsBean>, Unit> {
    public final VipActivity activity;

    public VipGroupsCallback(VipActivity vipActivity) {
        super(1);
        this.activity = vipActivity;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        this.activity.hideLoading();
        // A null list clears the adapter.
        VipActivity.getVipAdapter(this.activity).setNewData(list != null ? d0.p.e_2.u(list) : null);
        if (list != null && AppUtils.isNotEmpty(list)) {
            VipActivity$vipAdapter$2$1 vipAdapter = VipActivity.getVipAdapter(this.activity);
            Objects.requireNonNull(vipAdapter);
            VipInfoBean.GroupsBean item = null;
            // the selected position may lie outside the new data
            try {
                // A stale index throws here; the catch leaves item null and the details unchanged.
                item = vipAdapter.a_4.get(vipAdapter.selectedPosition);
            } catch (Exception ignored) {
            }
            if (item != null) {
                VipActivity.setSelectedGroup(this.activity, item);
                VipActivity.getPaymentAdapter(this.activity).setNewData(item.payments);
                ((VipActivity$glAdapter$2$1) this.activity.glAdapter.getValue()).setNewData(item.rights_arr);
            }
        }
        VipActivity vipActivity = this.activity;
        // The old job is cancelled before the offset is reset, so two countdowns never run at
        // once.
        vipActivity.cancelJob(vipActivity.pendingJob);
        vipActivity.timeOffset = 0;
        GlobalScope y0Var = GlobalScope.INSTANCE;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Integer.MAX_VALUE lets the countdown run for as long as the screen lives.
        vipActivity.pendingJob = AppUtils.launch(y0Var, Dispatchers.getMain(), null, new VipCountDownCoroutine(vipActivity, Integer.MAX_VALUE, (Continuation) null), 2, (Object) null);
        return Unit.INSTANCE;
    }
}
