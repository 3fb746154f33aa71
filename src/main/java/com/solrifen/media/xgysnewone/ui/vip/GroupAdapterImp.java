/*
 * Banner adapter that renders VIP membership groups as cards. onCreateHolder inflates one card
 * layout per holder, and GroupViewHolder keeps its child views. onBindView then colors and fills
 * those views from a VipInfoBean.GroupsBean. Every view and string is null-checked, and missing
 * strings become empty text, so partial data shows up as blank fields.
 */
package com.solrifen.media.xgysnewone.ui.vip;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.VipInfoBean;
import com.youth.banner.adapter.BannerAdapter;

import app.media.transfer.GenderOptions;
import app.helper.DialogUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GroupAdapterImp extends BannerAdapter<VipInfoBean.GroupsBean, GroupViewHolder> {
    @Override
    public void onBindView(GroupViewHolder groupViewHolder, VipInfoBean.GroupsBean groupsBean, int i, int i2) {
        GroupViewHolder groupViewHolder2 = groupViewHolder;
        Intrinsics.checkNotNullParameter(groupViewHolder2, "holder");
        VipInfoBean.GroupsBean groupsBean2 = groupsBean;
        Intrinsics.checkNotNullParameter(groupsBean2, "data");
        // Level "5" gets the gold-toned pair and any other level, including null, gets the white
        // pair. The second color of each pair uses alpha b3 (179 of 255, about 70%) and is used
        // for the original price.
        int parseColor = Color.parseColor(Intrinsics.areEqual(groupsBean2.level, "5") ? "#ffffd572" : "#ffffffff");
        int parseColor2 = Color.parseColor(Intrinsics.areEqual(groupsBean2.level, "5") ? "#b3ffd572" : "#b3ffffff");
        // Name, price and days share the main color; only the original price uses the translucent
        // one.
        TextView textView = groupViewHolder2.nameView;
        if (textView != null) {
            textView.setTextColor(parseColor);
        }
        TextView textView2 = groupViewHolder2.priceView;
        if (textView2 != null) {
            textView2.setTextColor(parseColor);
        }
        TextView textView3 = groupViewHolder2.daysView;
        if (textView3 != null) {
            textView3.setTextColor(parseColor);
        }
        TextView textView4 = groupViewHolder2.originalPriceView;
        if (textView4 != null) {
            textView4.setTextColor(parseColor2);
        }
        // A null price yields just "元", while a price of "30" yields "30元".
        TextView textView5 = groupViewHolder2.priceView;
        if (textView5 != null) {
            StringBuilder sb = new StringBuilder();
            String str = groupsBean2.price;
            if (str == null) {
                str = "";
            }
            textView5.setText(sb.append(str).append('元').toString());
        }
        TextView textView6 = groupViewHolder2.daysView;
        if (textView6 != null) {
            // The days value is appended to the builder that DialogUtils.builderWith('/') returns.
            StringBuilder builder = DialogUtils.builderWith('/');
            String str2 = groupsBean2.days;
            if (str2 == null) {
                str2 = "";
            }
            textView6.setText(builder.append(str2).toString());
        }
        TextView textView7 = groupViewHolder2.originalPriceView;
        if (textView7 != null) {
            textView7.setText("原价:元");
        }
        TextView textView8 = groupViewHolder2.originalPriceView;
        if (textView8 != null) {
            // setFlags replaces the whole flag set, so the value set below alone decides the paint
            // flags.
            TextPaint paint = textView8.getPaint();
            if (paint != null) {
                paint.setAntiAlias(true);
                // anti-alias plus strike-through for the original price
                paint.setFlags(17);
            }
        }
        TextView textView9 = groupViewHolder2.nameView;
        if (textView9 != null) {
            String str3 = groupsBean2.name;
            if (str3 == null) {
                str3 = "";
            }
            textView9.setText(str3);
        }
        ImageView imageView = groupViewHolder2.levelImage;
        if (imageView != null) {
            GenderOptions options = GenderOptions.Companion;
            String str4 = groupsBean2.level;
            if (str4 == null) {
                str4 = "";
            }
            Intrinsics.checkNotNullParameter(str4, "level");
            imageView.setImageResource(0);
        }
        // A recycled card may have shown promotion text before, so both branches set visibility
        // explicitly. Null or empty tips hide the view and return without setting any text.
        String str5 = groupsBean2.promotion_tips;
        if (str5 == null || str5.length() == 0) {
            TextView textView10 = groupViewHolder2.promotionView;
            if (textView10 != null) {
                textView10.setVisibility(8);
                return;
            }
            return;
        }
        TextView textView11 = groupViewHolder2.promotionView;
        if (textView11 != null) {
            textView11.setVisibility(0);
        }
        TextView textView12 = groupViewHolder2.promotionView;
        if (textView12 != null) {
            String str6 = groupsBean2.promotion_tips;
            if (str6 == null) {
                str6 = "";
            }
            textView12.setText(str6);
        }
    }

    @Override
    public GroupViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the list adds the holder's view to the parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_pay_dialog_group_new, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…group_new, parent, false)");
        return new GroupViewHolder(inflate);
    }

    protected GroupAdapterImp() {
        super(null);
    }
}
