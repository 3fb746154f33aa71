/*
 * Shows each VideoCanvasBean's name in a tab and marks the tab at selectedPosition as selected, so
 * the current canvas filter stands out.
 */
package com.solrifen.media.xgysnewone.ui.index.home.child;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.VideoCanvasBean;

import kotlin.jvm.internal.Intrinsics;

public final class CanvasAdapter extends BaseQuickAdapter<VideoCanvasBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first tab is highlighted at first. In the document's canvas list, that
     * tab is the entry with an empty canvas value.
     */
    public int selectedPosition;

    public CanvasAdapter(int layoutResId) {
        super(layoutResId, null);
        this.selectedPosition = 0;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VideoCanvasBean videoCanvasBean) {
        VideoCanvasBean videoCanvasBean2 = videoCanvasBean;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(videoCanvasBean2, "item");
        String name = videoCanvasBean2.name;
        // A null name is shown as an empty tab label.
        baseViewHolder.setText(R.id.tv, name == null ? "" : name);
        ((TextView) baseViewHolder.getView(R.id.tv)).setSelected(this.selectedPosition == baseViewHolder.getLayoutPosition());
    }
}
