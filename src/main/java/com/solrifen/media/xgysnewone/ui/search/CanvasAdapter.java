/*
 * A list adapter for the canvas filter tabs. It shows each entry's name and marks as selected the
 * single row whose layout position equals selectedPosition.
 */
package com.solrifen.media.xgysnewone.ui.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.VideoCanvasBean;

public final class CanvasAdapter extends BaseQuickAdapter<VideoCanvasBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first tab starts out selected. Whoever changes it must refresh the
     * rows to move the highlight.
     */
    public int selectedPosition;

    public CanvasAdapter(int i) {
        super(i, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VideoCanvasBean videoCanvasBean) {
        VideoCanvasBean videoCanvasBean2 = videoCanvasBean;
        String str = videoCanvasBean2.name;
        if (str == null) {
            // A null name is shown as empty text rather than passed to setText.
            str = "";
        }
        baseViewHolder.setText(R.id.tv, str);
        // Only the row at selectedPosition is selected, so rows are re-rendered after the position
        // changes.
        baseViewHolder.getView(R.id.tv).setSelected(this.selectedPosition == baseViewHolder.getLayoutPosition());
    }
}
