/*
 * Load-more handler for the owning list fragment that advances the page counter and starts the
 * next page request.
 */
package app.list.base;

import com.solrifen.media.xgysnewone.core.BaseListFragment;

public final class ListLoadMoreListener implements com.chad.library.adapter.base.listener.OnLoadMoreListener {
    public final BaseListFragment this$0;

    public ListLoadMoreListener(BaseListFragment adapterInitializer) {
        this.this$0 = adapterInitializer;
    }

    @Override
    public final void onLoadMore() {
        BaseListFragment baseListFragment = this.this$0;
        // The page is raised before requestPage runs, so that call sees the new page number.
        baseListFragment.page++;
        baseListFragment.loadJob = baseListFragment.requestPage();
    }
}
