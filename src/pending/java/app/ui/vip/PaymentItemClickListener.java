package app.ui.vip;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity$paymentAdapter$2$1;

import kotlin.jvm.internal.Intrinsics;
/**
 * Stores the tapped payment position and redraws the list to show the new selection.
 */
public final class PaymentItemClickListener implements e.a.a.a.a.h.c {
    public final VipActivity$paymentAdapter$2$1 $adapter;

    public PaymentItemClickListener(VipActivity$paymentAdapter$2$1 vipActivity$paymentAdapter$2$1) {
        this.$adapter = vipActivity$paymentAdapter$2$1;
    }

    @Override
    public final void a(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        VipActivity$paymentAdapter$2$1 vipActivity$paymentAdapter$2$1 = this.$adapter;
        vipActivity$paymentAdapter$2$1.selectedPosition = position;
        // An index past the end falls back to the first entry so the selection stays valid.
        if (position >= vipActivity$paymentAdapter$2$1.a_4.size()) {
            vipActivity$paymentAdapter$2$1.selectedPosition = 0;
        }
        vipActivity$paymentAdapter$2$1.notifyDataSetChanged();
    }
}
