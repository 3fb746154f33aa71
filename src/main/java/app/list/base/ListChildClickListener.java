/*
 * Forwards child-view clicks from a BaseQuickAdapter list to the owning fragment's onItemClick,
 * passing the adapter, the view and the position unchanged.
 */
package app.list.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.core.BaseListFragment;

public final class ListChildClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public final BaseListFragment this$0;

    public ListChildClickListener(BaseListFragment adapterInitializer) {
        this.this$0 = adapterInitializer;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // Child clicks end in onItemClick, while ListItemClickListener sends row clicks to
        // onItemChildClick.
        this.this$0.onItemClick(baseQuickAdapter, view, i);
    }
}
