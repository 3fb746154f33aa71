/*
 * Binds payment method rows, showing the name, a remote icon loaded through Glide with the owning
 * fragment's activity, and a check mark on the row whose adapter position equals selectedPosition.
 */
package com.solrifen.media.xgysnewone.ui.wallet;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.PaymentsBean;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

public final class PayAdapter extends BaseQuickAdapter {
    /**
     * Defaults to 0, so the first method is preselected; the pay button reads this index to pick
     * the payment.
     */
    public int selectedPosition;
    public final RechargeFragment.VideoCateFragmentHolderF factory;
    public PayAdapter(RechargeFragment.VideoCateFragmentHolderF factory, int layoutResId) {
        super(layoutResId, null);
        this.factory = factory;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        PaymentsBean bean = (PaymentsBean)item;
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(bean, "item");
        String name = bean.name;
        helper.setText(R.id.mTextView, name);
        // requireActivity throws IllegalStateException if the fragment is not attached when a row
        // is bound.
        AppUtils.glideWith(this.factory.fragment.requireActivity()).load(bean.img).applyDefaultOptions().into((ImageView)helper.getView(R.id.mImageView));
        if(this.selectedPosition == helper.getAdapterPosition()) {
            helper.setImageResource(R.id.mDefaultView, R.drawable.ic_select_true);
        } else {
            // Resource 0 clears the check image so a recycled row does not keep a mark.
            helper.setImageResource(R.id.mDefaultView, 0);
        }

    }
}
