/*
 * Shows each PostIndexBean.Types entry as one line of text taken from getName(), using the shared
 * item_order_type row layout. The adapter is built with no list, so its entries have to be
 * supplied to the base adapter afterwards.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import com.solrifen.media.xgysnewone.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.bean.response.PostIndexBean;

import kotlin.jvm.internal.Intrinsics;

public final class PopupAdapter extends BaseQuickAdapter<PostIndexBean.Types, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, PostIndexBean.Types types) {
        PostIndexBean.Types types2 = types;
        // A null holder or item fails these checks with the parameter name before any view is
        // touched.
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(types2, "item");
        baseViewHolder.setText(R.id.text, types2.getName());
    }

    /**
     * A null list means the base adapter starts empty; each row is one text line.
     */
    protected PopupAdapter() {
        super(R.layout.item_order_type, null);
    }
}
