/*
 * Failure callback for an update request that yields a string. withLoading records whether the
 * caller showed the shared loading state, and only then is postLoadingState called with false. In
 * every case, getUpdateResult receives false.
 */
package app.mine.task;

import com.solrifen.media.xgysnewone.ui.mine.MineViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The type Load string error handler.
 */
public final class LoadStringErrorHandler extends Lambda<Unit> implements Function1<Exception, Unit> {

    public final MineViewModel viewModel;

    /**
     * Must match the flag the request was started with; otherwise a loading state owned by another
     * request could be cleared.
     */
    public final boolean withLoading;

    public LoadStringErrorHandler(MineViewModel mineViewModel, boolean z) {
        super(1);
        this.viewModel = mineViewModel;
        this.withLoading = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Exception exc) {
        if (this.withLoading) {
            app.helper.DialogUtils.postLoadingState(false, null, false, 6, this.viewModel.getLoading());
        }
        this.viewModel.getUpdateResult().setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
