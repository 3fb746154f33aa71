/*
 * Forwards long presses on child views of a BaseQuickAdapter list to the owning fragment's
 * onItemLongClick and returns its result.
 */
package app.list.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.core.BaseListFragment;

public final class ListChildLongClickListener implements com.chad.library.adapter.base.listener.OnItemChildLongClickListener {
    public final BaseListFragment this$0;

    public ListChildLongClickListener(BaseListFragment adapterInitializer) {
        this.this$0 = adapterInitializer;
    }

    @Override
    public final boolean onItemChildLongClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // The position is dropped, so only the adapter and the view reach the fragment, and its
        // boolean goes back to the adapter as this handler's answer.
        return this.this$0.onItemLongClick(baseQuickAdapter, view);
    }
}
