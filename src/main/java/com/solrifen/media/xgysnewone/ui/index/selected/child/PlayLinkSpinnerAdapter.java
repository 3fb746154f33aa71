/*
 * Binds each LinkBean row of the line-choice popup to the video_item_spinner layout. It sets the
 * row title and colors it by whether the row's adapter position equals the owning
 * PlayListFragment's selectedLinkIndex. The fragment is reached through the SpinnerAdapterFactory
 * that built the adapter.
 */
package com.solrifen.media.xgysnewone.ui.index.selected.child;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.bean.response.LinkBean;
import com.solrifen.media.xgysnewone.R;

public final class PlayLinkSpinnerAdapter extends BaseQuickAdapter {
    public final PlayListFragment.SpinnerAdapterFactory this$0;

    public PlayLinkSpinnerAdapter(PlayListFragment.SpinnerAdapterFactory factory, int layoutResId) {
        super(layoutResId, null);
        this.this$0 = factory;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        LinkBean linkBean = (LinkBean) item;
        baseViewHolder.setText(R.id.tv_title, linkBean.getName());
        int adapterPosition = baseViewHolder.getAdapterPosition();
        PlayListFragment fragment = this.this$0.this$0;
        // showLinkPopup sets selectedLinkIndex before it calls setNewData, so the matching row
        // gets the primary color and every other row gets the normal text color.
        if (adapterPosition == fragment.selectedLinkIndex) {
            baseViewHolder.setTextColor(R.id.tv_title, fragment.getResources().getColor(R.color.colorTextPrimary));
        } else {
            baseViewHolder.setTextColor(R.id.tv_title, fragment.getResources().getColor(R.color.colorText));
        }
    }
}
