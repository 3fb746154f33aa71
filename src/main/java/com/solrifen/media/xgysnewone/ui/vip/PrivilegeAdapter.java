/*
 * Binds each VIP privilege to a grid cell by loading its icon with the shared default Glide
 * options and showing its name. A null icon or name becomes an empty string. VipActivity lays
 * these cells out five to a row.
 */
package com.solrifen.media.xgysnewone.ui.vip;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.VipInfoBean;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.RequestBuilder;
import app.util.AppUtils;
import com.qunidayede.supportlibrary.image.GlideRequest;
import com.qunidayede.supportlibrary.image.GlideRequests;

public final class PrivilegeAdapter extends BaseQuickAdapter<VipInfoBean.PrivilegeBean, BaseViewHolder> {
    /**
     * Held only to supply the context passed to AppUtils.glideWith.
     */
    public final VipActivity activity;

    public PrivilegeAdapter(VipActivity vipActivity, int layoutResId) {
        super(layoutResId, null);
        this.activity = vipActivity;
    }

    @Override
    public void convert(BaseViewHolder holder, VipInfoBean.PrivilegeBean item) {
        Intrinsics.checkNotNullParameter(holder, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        GlideRequests requests = AppUtils.glideWith(this.activity);
        String icon = item.icon;
        String url = icon == null ? "" : icon;
        RequestBuilder requestBuilder = ((com.bumptech.glide.RequestManager) requests).asDrawable();
        // There is no selection state here, so every cell is drawn the same way apart from its own
        // data.
        requestBuilder.load(url);
        ((GlideRequest) requestBuilder).applyDefaultOptions().into((ImageView) holder.getView(R.id.ivVipIcon));
        String name = item.name;
        // The empty-string fallback also clears text left over from a recycled cell.
        holder.setText(R.id.tvVipName, name != null ? name : "");
    }
}
