/*
 * Success counterpart to FlagFailureHandler: the response object is ignored, postLoadingState is
 * called with false on getLoading(), and getFlagResult receives true. Observers therefore learn
 * only that the call succeeded, not what it returned.
 */
package app.mine.task;

import com.solrifen.media.xgysnewone.ui.mine.MineViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The type Flag success handler.
 */
public final class FlagSuccessHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public final MineViewModel viewModel;

    public FlagSuccessHandler(MineViewModel mineViewModel) {
        super(1);
        this.viewModel = mineViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Object obj) {
        app.helper.DialogUtils.postLoadingState(false, null, false, 6, this.viewModel.getLoading());
        this.viewModel.getFlagResult().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
