/*
 * Binds recharge product rows in a grid, showing amount, promotion tip, gift amount, price and an
 * optional countdown. The row whose adapter position equals selectedPosition gets the pressed
 * background and every other row gets the normal one. The countdown reads the owning fragment's
 * elapsedSeconds through the factory field, so the time shown changes only when a row is bound
 * again.
 */
package com.solrifen.media.xgysnewone.ui.wallet;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.WalletBean;

import kotlin.jvm.internal.Intrinsics;
import app.media.transfer.PromotionHelper;

public final class GroupAdapter extends BaseQuickAdapter {
    /**
     * Starts at 0, the int default, so the first row is drawn as selected until this is changed.
     */
    public int selectedPosition;
    public final RechargeFragment.GroupAdapterProvider factory;
    public GroupAdapter(RechargeFragment.GroupAdapterProvider factory, int layoutResId) {
        super(layoutResId, null);
        this.factory = factory;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The cast comes before the null checks, so an item of any other type fails with
        // ClassCastException.
        WalletBean.ProductsBean bean = (WalletBean.ProductsBean)item;
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(bean, "item");
        helper.setBackgroundResource(R.id.bgGroup, this.selectedPosition == helper.getAdapterPosition() ? R.drawable.bg_group_pressed : R.drawable.bg_group_normal);
        // Null text fields are shown as empty strings.
        helper.setText(R.id.mTextView, bean.num == null ? "" : bean.num);
        helper.setText(R.id.mRechargeTipText, bean.promotion_tips == null ? "" : bean.promotion_tips);
        helper.setVisible(R.id.mRechargeTipText, PromotionHelper.DEFAULT.isPromotionVisible(bean.promotion_tips));
        helper.setBackgroundResource(R.id.mRechargeTipText, bean.getBgRes());
        helper.setText(R.id.tv_gift, bean.gift_num == null ? "" : bean.gift_num);
        // The gift label is set gone when gift_num is null or empty.
        helper.setGone(R.id.tv_gift, TextUtils.isEmpty(bean.gift_num));
        helper.setText(R.id.mRechargePriceText, bean.price == null ? "" : bean.price);
        if(PromotionHelper.DEFAULT.hasCountdown(bean.countdown_time)) {
            String countdown = bean.countdown_time;
            Intrinsics.checkNotNullExpressionValue(countdown, "item.countdown_time");
            // The remaining time is countdown_time parsed as whole seconds minus the fragment's
            // elapsed seconds; for example, "3600" with 600 elapsed gives 3000. A non-numeric
            // value makes parseInt throw NumberFormatException.
            int remaining = Integer.parseInt(countdown) - this.factory.fragment.elapsedSeconds;
            // At zero or below the label is hidden, so an expired offer shows no time.
            if(remaining > 0) {
                helper.setVisible(R.id.tvActivityTime, true);
                helper.setText(R.id.tvActivityTime, PromotionHelper.form$default(PromotionHelper.DEFAULT, remaining, null, 2) + " 后结束");
            } else {
                // Each branch sets the visibility explicitly because recycled holders keep
                // whatever state the previous row left.
                helper.setVisible(R.id.tvActivityTime, false);
            }
        } else {
            helper.setVisible(R.id.tvActivityTime, false);
        }

    }
}
