/*
 * Shows portrait images and marks the chosen one: each bound row loads its image in avatar style
 * and hides the border unless the row's position equals selectedPosition.
 */
package com.solrifen.media.xgysnewone.ui.settings;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.HeadImageBean;

import app.util.AppUtils;

public final class PortraitAdapter extends BaseQuickAdapter<HeadImageBean.HeadImagesBean, BaseViewHolder> {
    /**
     * -1 means nothing is selected, which hides every border and makes AvatarActivity refuse to
     * submit.
     */
    public int selectedPosition = -1;

    public PortraitAdapter(int i2) {
        super(i2, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, HeadImageBean.HeadImagesBean headImagesBean) {
        int position = getItemPosition(headImagesBean);
        AppUtils.glideWith(getContext()).load(headImagesBean.getImg()).avatarStyle().into((ImageView) baseViewHolder.getView(R.id.ivPortrait));
        // The border is shown only on the selected portrait
        baseViewHolder.setGone(R.id.ivBorder, this.selectedPosition != position);
    }
}
