/*
 * Shows BloggerTypeBean entries in item_sort_type rows and colours the row whose id matches the
 * selected field. The selection is set from outside, and because colours are applied only in
 * convert, rows change colour only when the adapter rebinds them.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.bean.response.BloggerTypeBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import com.solrifen.media.xgysnewone.R;

public final class TypeAdapter extends BaseQuickAdapter<BloggerTypeBean, BaseViewHolder> {
    /**
     * Matched by id rather than by identity, so another object with the same id still counts as
     * selected. While this is null, only items whose id is also null are highlighted, because
     * TextUtils.equals(null, null) is true.
     */
    public BloggerTypeBean selected;

    public TypeAdapter(List<BloggerTypeBean> list) {
        super(R.layout.item_sort_type, list);
        Intrinsics.checkNotNullParameter(list, "data");
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BloggerTypeBean bloggerTypeBean) {
        String str;
        BloggerTypeBean bloggerTypeBean2 = bloggerTypeBean;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(bloggerTypeBean2, "item");
        String str2 = bloggerTypeBean2.name;
        // A null name is shown as an empty string rather than passing null to setText.
        if (str2 == null) {
            str = "";
        } else {
            str = str2;
        }
        baseViewHolder.setText(R.id.tv_type, str);
        BloggerTypeBean selected = this.selected;
        // highlight the currently selected type
        if (TextUtils.equals(bloggerTypeBean2.id, selected != null ? selected.id : null)) {
            // For example, with selected.id "3" only rows with id "3" get colorText. Every other
            // row gets dialog_type_unselected, which is needed to reset recycled rows that were
            // highlighted before.
            baseViewHolder.setTextColorRes(R.id.tv_type, R.color.colorText);
        } else {
            baseViewHolder.setTextColorRes(R.id.tv_type, R.color.dialog_type_unselected);
        }
    }
}
