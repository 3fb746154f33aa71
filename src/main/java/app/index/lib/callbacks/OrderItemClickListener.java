/*
 * Reacts to a tap in the blogger order list by marking the tapped row as selected, redrawing the
 * list, and reloading the fragment's bloggers with its current keywords.
 */
package app.index.lib.callbacks;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.ui.index.lib.BloggerTabFragment;
import com.solrifen.media.xgysnewone.ui.index.lib.BloggerOrderAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class OrderItemClickListener implements OnItemClickListener {
    public final BloggerOrderAdapter adapter;
    public final BloggerTabFragment owner;

    public OrderItemClickListener(BloggerOrderAdapter orderAdapter, BloggerTabFragment bloggerTabHost) {
        this.adapter = orderAdapter;
        this.owner = bloggerTabHost;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        BloggerOrderAdapter orderAdapter = this.adapter;
        // Set before notifyDataSetChanged so the rebind draws the highlight on the new row; the
        // whole list is redrawn because the previously selected row must change too.
        orderAdapter.selectedPosition = i;
        orderAdapter.notifyDataSetChanged();
        BloggerTabFragment bloggerTabFragment = this.owner;
        // Passes an empty string as the type id rather than selectedType's id, which
        // BloggerTypeSelectHandler passes.
        bloggerTabFragment.loadBloggers(bloggerTabFragment.keywords, "");
    }
}
