package app.list.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Passes a child long click on to the fragment's onItemLongClick. The position is dropped and the
 * returned boolean is passed back.
 */
public final class ListChildLongClickListener implements e.a.a.a.a.h.b {
    public final AdapterInitializer this$0;

    public ListChildLongClickListener(AdapterInitializer adapterInitializer) {
        this.this$0 = adapterInitializer;
    }

    @Override
    public final boolean a(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
        return this.this$0.this$0.onItemLongClick(baseQuickAdapter, view);
    }
}
