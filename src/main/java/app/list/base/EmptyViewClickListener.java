/*
 * Click handler that makes the owning list fragment show a loading layout as its empty view and
 * reload its data.
 */
package app.list.base;

import android.view.View;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.core.BaseListFragment;

public final class EmptyViewClickListener implements View.OnClickListener {
    public final BaseListFragment this$0;

    public EmptyViewClickListener(BaseListFragment baseListFragment) {
        this.this$0 = baseListFragment;
    }

    @Override
    public final void onClick(View view) {
        // The loading layout is set first, so it is what shows while refreshData runs.
        this.this$0.getAdapter().setEmptyView(R.layout.view_black_loading_m);
        this.this$0.refreshData();
    }
}
