package app.index.lib.callbacks;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.ui.index.lib.BloggerTabFragment;
import com.solrifen.media.xgysnewone.ui.index.lib.BloggerTabFragment$orderAdapter$2$1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click on a sort-order item. It moves the highlight to the tapped position and reloads bloggers.
 */
public final class OrderItemClickListener implements e.a.a.a.a.h.c {
    public final BloggerTabFragment$orderAdapter$2$1 adapter;
    public final BloggerTabHost owner;

    public OrderItemClickListener(BloggerTabFragment$orderAdapter$2$1 orderAdapter, BloggerTabHost bloggerTabHost) {
        this.adapter = orderAdapter;
        this.owner = bloggerTabHost;
    }

    @Override
    public final void a(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        BloggerTabFragment$orderAdapter$2$1 orderAdapter = this.adapter;
        // The whole list is redrawn so the old highlight clears as well as the new one showing.
        orderAdapter.selectedPosition = i;
        orderAdapter.notifyDataSetChanged();
        BloggerTabFragment bloggerTabFragment = this.owner.this$0;
        // The trailing 2 means the type id argument is left at its default, so only the order
        // changes. Keywords are kept.
        BloggerTabFragment.loadBloggers$default(bloggerTabFragment, bloggerTabFragment.keywords, null, 2);
    }
}
