/*
 * Binds each sort-order item to a row, showing its name and marking the row selected when its key
 * equals the key of the fragment's orderFilter, which it reads through the provider. The order
 * list has no synthetic "all" entry, so orderFilter can stay null.
 */
package com.solrifen.media.xgysnewone.ui.index.lib;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.bean.response.VideoFilterBean;

import kotlin.jvm.internal.Intrinsics;
import com.solrifen.media.xgysnewone.R;

public final class OrderFilterAdapter extends BaseQuickAdapter {
    public final HomeVideoCateFragment.OrderFilterAdapterProvider provider;

    public OrderFilterAdapter(HomeVideoCateFragment.OrderFilterAdapterProvider orderFilterAdapterProvider, int layoutResId) {
        super(layoutResId, null);
        this.provider = orderFilterAdapterProvider;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        VideoFilterBean videoFilterBean = (VideoFilterBean) obj;
        String str = videoFilterBean.name;
        // A null name shows as empty text. Because the key comparison is null-safe, while
        // orderFilter is null any item with a null key is marked selected.
        if (str == null) {
            str = "";
        }
        baseViewHolder.setText(R.id.tv_name, str);
        ((TextView) baseViewHolder.getView(R.id.tv_name)).setSelected(Intrinsics.areEqual(videoFilterBean.key, this.provider.homeFragment.orderFilter != null ? this.provider.homeFragment.orderFilter.key : null));
    }
}
