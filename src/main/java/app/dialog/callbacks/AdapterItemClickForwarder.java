/*
 * Forwards item clicks from a BaseQuickAdapter list to the fragment that owns it. The adapter, the
 * clicked view and the position pass through unchanged, so all item handling stays in the host's
 * onItemClick.
 */
package app.dialog.callbacks;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solrifen.media.xgysnewone.core.BaseListFragment;

public final class AdapterItemClickForwarder implements OnItemClickListener {
    public final BaseListFragment host;

    public AdapterItemClickForwarder(BaseListFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        this.host.onItemClick(adapter, view, position);
    }
}
