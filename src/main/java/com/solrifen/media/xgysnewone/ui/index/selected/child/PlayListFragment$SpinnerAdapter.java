package com.solrifen.media.xgysnewone.ui.index.selected.child;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.bean.response.LinkBean;

/**
 * Rows list the play links in the popup; the selected index is drawn in a different color.
 */
public final class PlayListFragment$SpinnerAdapter extends BaseQuickAdapter {
    public final PlayListFragment.SpinnerAdapterFactory this$0;

    public PlayListFragment$SpinnerAdapter(PlayListFragment.SpinnerAdapterFactory factory, int layoutResId) {
        super(layoutResId, null);
        this.this$0 = factory;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        LinkBean linkBean = (LinkBean) item;
        baseViewHolder.setText(2131232060, linkBean.getName());
        int adapterPosition = baseViewHolder.getAdapterPosition();
        PlayListFragment fragment = this.this$0.this$0;
        // Uses the adapter position, which matches selectedLinkIndex only while the list matches
        // the one searched in showLinkPopup.
        if (adapterPosition == fragment.selectedLinkIndex) {
            baseViewHolder.setTextColor(2131232060, fragment.getResources().getColor(2131034583));
        } else {
            baseViewHolder.setTextColor(2131232060, fragment.getResources().getColor(2131034153));
        }
    }
}
