package app.list.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Passes an item click on to the fragment's onItemChildClick, with the same adapter, view and
 * position.
 */
public final class ListItemClickListener implements e.a.a.a.a.h.c {
    public final AdapterInitializer this$0;

    public ListItemClickListener(AdapterInitializer adapterInitializer) {
        this.this$0 = adapterInitializer;
    }

    @Override
    public final void a(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
        this.this$0.this$0.onItemChildClick(baseQuickAdapter, view, i);
    }
}
