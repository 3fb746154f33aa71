/*
 * Holds the child views of one VIP group card, found once per inflated card so GroupAdapterImp can
 * rebind it without searching again. Each field is null when the layout lacks its id, which is why
 * the adapter checks every view before use.
 */
package com.solrifen.media.xgysnewone.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrifen.media.xgysnewone.R;

import kotlin.jvm.internal.Intrinsics;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public TextView priceView;
    public TextView daysView;

    public TextView nameView;
    public TextView promotionView;
    public TextView originalPriceView;

    public ImageView levelImage;

    public GroupViewHolder(@NonNull View view) {
        super(view);
        // Fails fast on a null view before any lookup.
        Intrinsics.checkNotNullParameter(view, "view");
        this.priceView = (TextView) view.findViewById(R.id.tv_price);
        this.daysView = (TextView) view.findViewById(R.id.tv_days);
        this.nameView = (TextView) view.findViewById(R.id.tv_name);
        this.promotionView = (TextView) view.findViewById(R.id.tv_promotion);
        TextView textView = (TextView) view.findViewById(R.id.tv_day1);
        this.originalPriceView = (TextView) view.findViewById(R.id.tv_originPrice);
        this.levelImage = (ImageView) view.findViewById(R.id.iv_level);
    }
}
