package com.solrifen.media.xgysnewone.ui.chat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.bean.response.FaqBean;

import kotlin.jvm.internal.Intrinsics;
/**
 * Binds each FAQ item's title and content into two text views of the row layout.
 */
public final class ProblemActivity$adapter$2$1 extends BaseQuickAdapter {
    public ProblemActivity$adapter$2$1(int i) {
        super(i, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // Items must be FaqBean.FaqItem; any other type fails with a ClassCastException.
        FaqBean.FaqItem faqItem = (FaqBean.FaqItem) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(faqItem, "item");
        baseViewHolder.setText(2131231889, faqItem.title);
        baseViewHolder.setText(2131231858, faqItem.content);
    }
}
