/*
 * Binds each payment-type item to a row, showing its name and marking the row selected when its
 * key equals the key of the fragment's paymentTypeFilter. The first row is the fragment's
 * synthetic entry with an empty key, which is selected by default.
 */
package com.solrifen.media.xgysnewone.ui.index.lib;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.bean.response.VideoFilterBean;

import kotlin.jvm.internal.Intrinsics;
import com.solrifen.media.xgysnewone.R;

public final class PaymentTypeFilterAdapter extends BaseQuickAdapter {
    public final HomeVideoCateFragment.PaymentTypeFilterAdapterProvider provider;

    public PaymentTypeFilterAdapter(HomeVideoCateFragment.PaymentTypeFilterAdapterProvider paymentTypeFilterAdapterProvider, int layoutResId) {
        super(layoutResId, null);
        this.provider = paymentTypeFilterAdapterProvider;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        VideoFilterBean videoFilterBean = (VideoFilterBean) obj;
        String str = videoFilterBean.name;
        // A null name shows as empty text. The selection check compares keys, not names, so two
        // entries sharing a key are both marked selected.
        if (str == null) {
            str = "";
        }
        baseViewHolder.setText(R.id.tv_name, str);
        ((TextView) baseViewHolder.getView(R.id.tv_name)).setSelected(Intrinsics.areEqual(videoFilterBean.key, this.provider.homeFragment.paymentTypeFilter != null ? this.provider.homeFragment.paymentTypeFilter.key : null));
    }
}
