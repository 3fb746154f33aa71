package app.dialog.callbacks;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import e.a.a.a.a.h.c;

/**
 * Forwards adapter item clicks to the host's outer class, passing adapter, view and position
 * unchanged.
 */
public final class AdapterItemClickForwarder implements c {
    public final QuickAdapterHost host;

    public AdapterItemClickForwarder(QuickAdapterHost host) {
        this.host = host;
    }

    @Override
    public final void a(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        this.host.this$0.onItemClick(adapter, view, position);
    }
}
