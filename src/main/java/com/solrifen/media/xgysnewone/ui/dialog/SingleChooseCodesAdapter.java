/*
 * A string-list adapter that writes each item into tv_content. It hands layout id 0 and a null
 * list to the base adapter, so it starts with no data.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;
import com.solrifen.media.xgysnewone.R;

public final class SingleChooseCodesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, String str) {
        String str2 = str;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(str2, "item");
        getItemPosition(str2);
        baseViewHolder.setText(R.id.tv_content, str2);
        throw null;
    }

    /**
     * Protected, so instances are created only from this package or from subclasses.
     */
    protected SingleChooseCodesAdapter() {
        super(0, null);
    }
}
