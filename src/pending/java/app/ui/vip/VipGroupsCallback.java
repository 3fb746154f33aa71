package app.ui.vip;

import app.util.AppUtils;

import com.solrifen.media.xgysnewone.bean.response.VipInfoBean;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity$glAdapter$2$1;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity$vipAdapter$2$1;

import d0.n;
import d0.t.b.l;
import d0.t.c.j;

import java.util.List;
import java.util.Objects;

import v.a.a0_2;
import v.a.o0;
import v.a.y0;

/**
 * Loads the VIP groups, restores the selected group and its payments and rights, then restarts the
 * countdown.
 */
public final class VipGroupsCallback extends j implements l<List<? extends VipInfoBean.GroupsBean>, n> {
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
        y0 y0Var = y0.d;
        a0_2 defaultDispatcher = o0.a;
        // Integer.MAX_VALUE lets the countdown run for as long as the screen lives.
        vipActivity.pendingJob = AppUtils.launch(y0Var, v.a.a.k.b, null, new VipCountDownCoroutine(vipActivity, Integer.MAX_VALUE, (d0.q.d) null), 2, (Object) null);
        return n.a;
    }
}
