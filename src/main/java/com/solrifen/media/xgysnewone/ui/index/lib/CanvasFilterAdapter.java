/*
 * Binds each canvas filter item to a list row, showing its name and marking the row selected when
 * its key equals the key of the fragment's current canvas filter. The adapter holds no selection
 * of its own. It reads the selection from the owning fragment, reached through the provider that
 * built it.
 */
package com.solrifen.media.xgysnewone.ui.index.lib;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.bean.response.VideoFilterBean;

import kotlin.jvm.internal.Intrinsics;
import com.solrifen.media.xgysnewone.R;

public final class CanvasFilterAdapter extends BaseQuickAdapter {
    public final HomeVideoCateFragment.CanvasFilterAdapterProvider provider;

    public CanvasFilterAdapter(HomeVideoCateFragment.CanvasFilterAdapterProvider canvasFilterAdapterProvider, int layoutResId) {
        super(layoutResId, null);
        this.provider = canvasFilterAdapterProvider;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        VideoFilterBean videoFilterBean = (VideoFilterBean) obj;
        String str = videoFilterBean.name;
        // A null name shows as empty text. The selected flag set after this uses null-safe
        // equality, so while the fragment has no canvas filter, any item with a null key counts as
        // selected.
        if (str == null) {
            str = "";
        }
        baseViewHolder.setText(R.id.tv_name, str);
        ((TextView) baseViewHolder.getView(R.id.tv_name)).setSelected(Intrinsics.areEqual(videoFilterBean.key, this.provider.homeFragment.canvasFilter != null ? this.provider.homeFragment.canvasFilter.key : null));
    }
}
