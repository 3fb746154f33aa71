/*
 * Forwards whole-row clicks from a BaseQuickAdapter list to the owning fragment's
 * onItemChildClick, with the adapter, the view and the position unchanged.
 */
package app.list.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.core.BaseListFragment;

public final class ListItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final BaseListFragment this$0;

    public ListItemClickListener(BaseListFragment adapterInitializer) {
        this.this$0 = adapterInitializer;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // Row clicks end in onItemChildClick, while ListChildClickListener sends child clicks to
        // onItemClick.
        this.this$0.onItemChildClick(baseQuickAdapter, view, i);
    }
}
