/*
 * Applies the loaded VIP group list to VipActivity. It hides loading and replaces the group
 * adapter's data with a mutable copy. When the list has items, it selects the group at the
 * adapter's current selectedPosition and loads that group's payments and rights into their
 * adapters. Whatever the list, it then replaces pendingJob with a new coroutine on the main
 * dispatcher that runs VipCountDownCoroutineKt.start.
 */
package app.ui.vip;

import kotlin.coroutines.Continuation;

import app.util.AppUtils;

import com.solrifen.media.xgysnewone.bean.response.VipInfoBean;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity;
import com.solrifen.media.xgysnewone.ui.vip.PrivilegeAdapter;
import com.solrifen.media.xgysnewone.ui.vip.VipGroupAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
public final class VipGroupsCallback extends Lambda implements Function1 {
    public final VipActivity activity;

    public VipGroupsCallback(VipActivity vipActivity) {
        super(1);
        this.activity = vipActivity;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        this.activity.hideLoading();
        // A null list clears the adapter. toMutableList passes a copy, so the adapter can change
        // its data without touching the caller's list.
        VipActivity.getVipAdapter(this.activity).setNewData(list != null ? kotlin.collections.CollectionsKt.toMutableList(list) : null);
        if (list != null && AppUtils.isNotEmpty(list)) {
            VipGroupAdapter vipAdapter = VipActivity.getVipAdapter(this.activity);
            Objects.requireNonNull(vipAdapter);
            VipInfoBean.GroupsBean item = null;
            // the selected position may lie outside the new data
            try {
                // An index past the end throws and is swallowed, leaving item null. For example,
                // with 2 groups and selectedPosition 4, nothing is selected and the payment and
                // rights lists keep their old data.
                item = vipAdapter.getData().get(vipAdapter.selectedPosition);
            } catch (Exception ignored) {
            }
            if (item != null) {
                VipActivity.setSelectedGroup(this.activity, item);
                VipActivity.getPaymentAdapter(this.activity).setNewData(item.payments);
                ((PrivilegeAdapter) this.activity.glAdapter.getValue()).setNewData(item.rights_arr);
            }
        }
        VipActivity vipActivity = this.activity;
        // The old job is cancelled before pendingJob is overwritten, and timeOffset is reset to 0
        // for the new run.
        vipActivity.cancelJob(vipActivity.pendingJob);
        vipActivity.timeOffset = 0;
        GlobalScope y0Var = GlobalScope.INSTANCE;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Integer.MAX_VALUE is passed straight to start, together with the coroutine's
        // continuation.
        vipActivity.pendingJob = AppUtils.launch(y0Var, Dispatchers.getMain(), null, (scope, continuation) -> VipCountDownCoroutineKt.start(vipActivity, Integer.MAX_VALUE, continuation), 2, (Object) null);
        return Unit.INSTANCE;
    }
}
