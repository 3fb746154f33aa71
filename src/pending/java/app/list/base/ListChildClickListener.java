package app.list.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Passes a child-view click on to the fragment's onItemClick, with the same adapter, view and
 * position.
 */
public final class ListChildClickListener implements e.a.a.a.a.h.a {
    public final AdapterInitializer this$0;

    public ListChildClickListener(AdapterInitializer adapterInitializer) {
        this.this$0 = adapterInitializer;
    }

    @Override
    public final void a(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
        this.this$0.this$0.onItemClick(baseQuickAdapter, view, i);
    }
}
