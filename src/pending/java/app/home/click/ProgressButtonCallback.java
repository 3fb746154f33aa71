/*
 * Restarts a HomeTabFragment's loading when its progress button is pressed: the fragment's pager
 * is reset, the button shows progress, and loadData is called.
 */
package app.home.click;

import com.solrifen.media.xgysnewone.ui.index.home.HomeTabFragment;
import com.solrifen.media.xgysnewone.view.ProgressButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressButtonCallback extends Lambda<Unit> implements Function1<ProgressButton, Unit> {
    public final HomeTabFragment fragment;

    public ProgressButtonCallback(HomeTabFragment homeTabFragment) {
        super(1);
        this.fragment = homeTabFragment;
    }

    @Override
    public Unit invoke(ProgressButton progressButton) {
        HomeTabFragment homeTabFragment = this.fragment;
        int defaultFlag = HomeTabFragment.DEFAULT_FLAG;
        // Order is reset, then progress on, then load, so the progress shows for the whole load
        // call.
        homeTabFragment.getPager().reset();
        progressButton.setProgress(true);
        this.fragment.loadData();
        return Unit.INSTANCE;
    }
}
