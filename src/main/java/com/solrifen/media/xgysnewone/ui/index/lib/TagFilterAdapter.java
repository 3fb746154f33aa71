/*
 * Binds each tag to a row, showing its name and marking the row selected when its id, not a key,
 * equals the id of the fragment's tagFilter. Tags are TagBean objects, unlike the other three
 * filter lists.
 */
package com.solrifen.media.xgysnewone.ui.index.lib;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.bean.response.TagBean;

import kotlin.jvm.internal.Intrinsics;
import com.solrifen.media.xgysnewone.R;

public final class TagFilterAdapter extends BaseQuickAdapter {
    public final HomeVideoCateFragment.TagFilterAdapterProvider provider;

    public TagFilterAdapter(HomeVideoCateFragment.TagFilterAdapterProvider tagFilterAdapterProvider, int layoutResId) {
        super(layoutResId, null);
        this.provider = tagFilterAdapterProvider;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        TagBean tagBean = (TagBean) obj;
        String str = tagBean.name;
        // A null name shows as empty text. The leading synthetic tag has an empty id, so it is the
        // row marked when the default selection is in place.
        if (str == null) {
            str = "";
        }
        baseViewHolder.setText(R.id.tv_name, str);
        ((TextView) baseViewHolder.getView(R.id.tv_name)).setSelected(Intrinsics.areEqual(tagBean.id, this.provider.homeFragment.tagFilter != null ? this.provider.homeFragment.tagFilter.id : null));
    }
}
