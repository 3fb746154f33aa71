package app.list.base;

import com.solrifen.media.xgysnewone.core.BaseListFragment;

public final class ListLoadMoreListener implements e.a.a.a.a.h.g {
    public final AdapterInitializer this$0;

    public ListLoadMoreListener(AdapterInitializer adapterInitializer) {
        this.this$0 = adapterInitializer;
    }

    @Override
    public final void a() {
        BaseListFragment baseListFragment = this.this$0.this$0;
        // The page number is raised before the request, so requestPage fetches the next page. The
        // job is stored so it can be cancelled.
        baseListFragment.page++;
        baseListFragment.loadJob = baseListFragment.requestPage();
    }
}
