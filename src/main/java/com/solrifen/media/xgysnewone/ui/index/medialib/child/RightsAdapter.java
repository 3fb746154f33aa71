/*
 * Fills each rights row from its bean, putting the icon drawable into iv_icon and the name and
 * description into two text views.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.SettledRightsBean;

public final class RightsAdapter extends BaseQuickAdapter<SettledRightsBean, BaseViewHolder> {
    /**
     * The layout id names the row layout; the data starts null and is supplied later with
     * setNewData.
     */
    public RightsAdapter(int i) {
        super(i, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SettledRightsBean settledRightsBean) {
        SettledRightsBean settledRightsBean2 = settledRightsBean;
        // icon holds a drawable resource id, as RightsListSupplier sets it, so it goes to
        // setImageResource rather than being loaded from a URL.
        baseViewHolder.setImageResource(R.id.iv_icon, settledRightsBean2.icon);
        baseViewHolder.setText(R.id.tv_name, settledRightsBean2.name);
        baseViewHolder.setText(R.id.tv_desc, settledRightsBean2.desc);
    }
}
