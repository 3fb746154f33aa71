/*
 * Binds a list of link strings to rows. Each label is the fixed prefix plus the one-based row
 * position, so row 0 reads 下载链接1, and the string item itself is not displayed. Rows 0, 1 and 2 get
 * the Android, iPhone and web download icons as the image background.
 */
package com.solrifen.media.xgysnewone.ui.share;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;

public final class LinkAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LinkAdapter(int i) {
        super(i, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String str) {
        baseViewHolder.setText(R.id.tv_name, "下载链接" + (baseViewHolder.getLayoutPosition() + 1));
        // Only the first three rows get an icon, one per row
        int layoutPosition = baseViewHolder.getLayoutPosition();
        if (layoutPosition != 0) {
            if (layoutPosition != 1) {
                if (layoutPosition == 2) {
                    baseViewHolder.setBackgroundResource(R.id.img_link, R.drawable.ic_personal_download_web);
                }
            } else {
                baseViewHolder.setBackgroundResource(R.id.img_link, R.drawable.ic_personal_download_iphone);
            }
        } else {
            baseViewHolder.setBackgroundResource(R.id.img_link, R.drawable.ic_personal_download_android);
        }
    }
}
