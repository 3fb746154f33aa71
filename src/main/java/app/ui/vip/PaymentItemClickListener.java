/*
 * Item click handler for the payment-method list. It records the clicked position as the adapter's
 * selection and redraws the whole list so the selection is rendered again.
 */
package app.ui.vip;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.ui.vip.PaymentAdapter;

import kotlin.jvm.internal.Intrinsics;
public final class PaymentItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final PaymentAdapter $adapter;

    public PaymentItemClickListener(PaymentAdapter vipActivity$paymentAdapter$2$1) {
        this.$adapter = vipActivity$paymentAdapter$2$1;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        PaymentAdapter vipActivity$paymentAdapter$2$1 = this.$adapter;
        vipActivity$paymentAdapter$2$1.selectedPosition = position;
        // An out-of-range position falls back to the first item: with 3 methods, position 3
        // becomes 0. With an empty list, any position becomes 0.
        if (position >= vipActivity$paymentAdapter$2$1.getData().size()) {
            vipActivity$paymentAdapter$2$1.selectedPosition = 0;
        }
        vipActivity$paymentAdapter$2$1.notifyDataSetChanged();
    }
}
