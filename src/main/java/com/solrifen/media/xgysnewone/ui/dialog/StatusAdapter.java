/*
 * Lists VideoStatusBean entries as single text rows, writing each entry's statusTxt into the text
 * view of the shared item_order_type layout.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import com.solrifen.media.xgysnewone.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.bean.response.VideoStatusBean;

import kotlin.jvm.internal.Intrinsics;

public final class StatusAdapter extends BaseQuickAdapter<VideoStatusBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, VideoStatusBean videoStatusBean) {
        VideoStatusBean videoStatusBean2 = videoStatusBean;
        // A null holder or item fails here with the parameter name before the row is bound.
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(videoStatusBean2, "item");
        baseViewHolder.setText(R.id.text, videoStatusBean2.statusTxt);
    }

    /**
     * Starts with no data; items must be supplied later.
     */
    protected StatusAdapter() {
        super(R.layout.item_order_type, null);
    }
}
