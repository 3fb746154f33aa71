/*
 * Binds FAQ entries to rows of the layout passed to the constructor. convert casts each item to
 * FaqBean.FaqItem and writes its title and content into the tvTitle and tvContent views.
 */
package com.solrifen.media.xgysnewone.ui.chat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.bean.response.FaqBean;

import kotlin.jvm.internal.Intrinsics;
import com.solrifen.media.xgysnewone.R;
public final class FaqListAdapter extends BaseQuickAdapter {
    public FaqListAdapter(int i) {
        super(i, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The cast throws ClassCastException for data of any other type. The checks after it throw
        // if the holder or the item is null.
        FaqBean.FaqItem faqItem = (FaqBean.FaqItem) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(faqItem, "item");
        baseViewHolder.setText(R.id.tvTitle, faqItem.title);
        baseViewHolder.setText(R.id.tvContent, faqItem.content);
    }
}
