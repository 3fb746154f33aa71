/*
 * Row-click handler for the payment-method list that stores the tapped position as the adapter's
 * selection and redraws every row.
 */
package app.recharge.pay;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.ui.wallet.PayAdapter;

public final class PayItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final PayAdapter $this_onItemClick;

    public PayItemClickListener(PayAdapter rechargeFragment$payAdapter$2$1) {
        this.$this_onItemClick = rechargeFragment$payAdapter$2$1;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        PayAdapter rechargeFragment$payAdapter$2$1 = this.$this_onItemClick;
        rechargeFragment$payAdapter$2$1.selectedPosition = i;
        // A position past the end falls back to the first row, so with three methods a click
        // reported at 3 selects 0.
        if (i >= rechargeFragment$payAdapter$2$1.getData().size()) {
            rechargeFragment$payAdapter$2$1.selectedPosition = 0;
        }
        // A full refresh is used so that the old and the new selected rows both redraw.
        rechargeFragment$payAdapter$2$1.notifyDataSetChanged();
    }
}
