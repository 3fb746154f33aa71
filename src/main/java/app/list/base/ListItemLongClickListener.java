/*
 * Forwards long presses on whole rows of a BaseQuickAdapter list to the owning fragment's
 * onItemChildLongClick and returns its boolean result.
 */
package app.list.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.core.BaseListFragment;

public final class ListItemLongClickListener implements com.chad.library.adapter.base.listener.OnItemLongClickListener {
    public final BaseListFragment this$0;

    public ListItemLongClickListener(BaseListFragment adapterInitializer) {
        this.this$0 = adapterInitializer;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // Only the adapter and the view are passed, so the position argument is not used.
        return this.this$0.onItemChildLongClick(baseQuickAdapter, view);
    }
}
