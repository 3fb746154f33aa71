/*
 * Binds each level entry to a row of the layout given to the constructor, writing its name,
 * description and prePrice into three text views.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.SettledLevelBean;

public final class LevelAdapter extends BaseQuickAdapter<SettledLevelBean, BaseViewHolder> {
    /**
     * The layout id is the row layout to inflate; the data starts null and is filled later through
     * setNewData.
     */
    public LevelAdapter(int i) {
        super(i, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SettledLevelBean settledLevelBean) {
        SettledLevelBean settledLevelBean2 = settledLevelBean;
        baseViewHolder.setText(R.id.tv_name, settledLevelBean2.name);
        baseViewHolder.setText(R.id.tv_desc, settledLevelBean2.desc);
        baseViewHolder.setText(R.id.tv_prePrice, settledLevelBean2.prePrice);
    }
}
