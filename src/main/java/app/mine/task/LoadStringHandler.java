/*
 * Success callback paired with LoadStringErrorHandler. The returned string is ignored.
 * postLoadingState is called with false only when withLoading is true, and getUpdateResult always
 * receives true.
 */
package app.mine.task;

import com.solrifen.media.xgysnewone.ui.mine.MineViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The type Load string handler.
 */
public final class LoadStringHandler extends Lambda<Unit> implements Function1<String, Unit> {

    public final MineViewModel viewModel;

    public final boolean withLoading;

    public LoadStringHandler(MineViewModel mineViewModel, boolean z) {
        super(1);
        this.viewModel = mineViewModel;
        this.withLoading = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String str) {
        // For example, a handler built with false leaves getLoading() untouched and only publishes
        // the result.
        if (this.withLoading) {
            app.helper.DialogUtils.postLoadingState(false, null, false, 6, this.viewModel.getLoading());
        }
        this.viewModel.getUpdateResult().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
