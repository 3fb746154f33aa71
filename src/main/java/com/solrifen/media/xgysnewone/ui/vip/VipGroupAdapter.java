/*
 * Binds each VIP group to a horizontal card. The card at selectedPosition gets the selected
 * background and the colorText price colour, and null text fields fall back to empty strings. A
 * promotion tag is shown when PromotionHelper reports its tips as non-empty. A countdown appears
 * only when countdown_time is numeric and stays positive after the activity's timeOffset is
 * subtracted. VipActivity reads selectedPosition to choose the group to buy.
 */
package com.solrifen.media.xgysnewone.ui.vip;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.VipInfoBean;

import kotlin.jvm.internal.Intrinsics;

import app.media.transfer.PromotionHelper;

public final class VipGroupAdapter extends BaseQuickAdapter<VipInfoBean.GroupsBean, BaseViewHolder> {
    /**
     * Compared with each holder's layout position on every bind. It defaults to 0, so the first
     * group is highlighted until it is changed.
     */
    public int selectedPosition;
    public final VipActivity activity;

    public VipGroupAdapter(VipActivity vipActivity, int layoutResId) {
        super(layoutResId, null);
        this.activity = vipActivity;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VipInfoBean.GroupsBean groupsBean) {
        BaseViewHolder helper = baseViewHolder;
        VipInfoBean.GroupsBean item = groupsBean;
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        boolean z2 = this.selectedPosition == helper.getLayoutPosition();
        ((LinearLayout) helper.getView(R.id.ll_Bg)).setBackgroundResource(z2 ? R.drawable.vip_group_bg_selected : R.drawable.vip_group_bg_normal);
        String str = item.name;
        helper.setText(R.id.tv_title, str == null ? "" : str);
        // The price is shown with a leading "¥", for example 30 shows as "¥30".
        helper.setText(R.id.tv_price, "¥" + item.price);
        helper.setTextColor(R.id.tv_price, this.activity.getResources().getColor(z2 ? R.color.colorText : R.color.vip_price_normal));
        String str2 = item.price_tips;
        helper.setText(R.id.tv_priceTips, str2 == null ? "" : str2);
        String str3 = item.desc;
        helper.setText(R.id.tv_desc, str3 == null ? "" : str3);
        PromotionHelper promotionHelper = PromotionHelper.INSTANCE;
        helper.setVisible(R.id.tv_promotion_tips, promotionHelper.isNotEmpty(item.promotion_tips));
        String str4 = item.promotion_tips;
        helper.setText(R.id.tv_promotion_tips, str4 != null ? str4 : "");
        // The tag background comes from the item itself, so each group can carry its own look.
        helper.setBackgroundResource(R.id.tv_promotion_tips, item.getBgRes());
        // isNumber has to accept only strings that parseInt can read, or the parse below throws
        // during the bind.
        if (promotionHelper.isNumber(item.countdown_time)) {
            String countdown_time = item.countdown_time;
            Intrinsics.checkNotNullExpressionValue(countdown_time, "item.countdown_time");
            // For example, countdown_time "120" with timeOffset 30 leaves 90, which is formatted
            // and shown. With timeOffset 120 it leaves 0 and the countdown is hidden.
            int remaining = Integer.parseInt(countdown_time) - this.activity.timeOffset;
            if (remaining > 0) {
                helper.setVisible(R.id.tv_count_down, true);
                helper.setText(R.id.tv_count_down, PromotionHelper.formatTime$default(promotionHelper, remaining, null, 2) + " 后结束");
            } else {
                helper.setVisible(R.id.tv_count_down, false);
            }
        } else {
            // A missing or non-numeric countdown hides the view, so a recycled card never keeps an
            // old countdown.
            helper.setVisible(R.id.tv_count_down, false);
        }
    }
}
