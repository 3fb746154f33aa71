package app.list.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Passes a long click on to the fragment's onItemChildLongClick. The position is not forwarded,
 * and the returned boolean is passed back.
 */
public final class ListItemLongClickListener implements e.a.a.a.a.h.e_2 {
    public final AdapterInitializer this$0;

    public ListItemLongClickListener(AdapterInitializer adapterInitializer) {
        this.this$0 = adapterInitializer;
    }

    @Override
    public final boolean a(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
        return this.this$0.this$0.onItemChildLongClick(baseQuickAdapter, view);
    }
}
