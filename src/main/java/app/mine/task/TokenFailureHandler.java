/*
 * Failure callback for a token request: postLoadingState is called with false on
 * getTokenLoading(), not on the general loading holder, and getTokenResult receives false. The
 * stored MyApp token is left unchanged.
 */
package app.mine.task;

import com.solrifen.media.xgysnewone.ui.mine.MineViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The type Token failure handler.
 */
public final class TokenFailureHandler extends Lambda<Unit> implements Function1<Exception, Unit> {

    public final MineViewModel viewModel;

    public TokenFailureHandler(MineViewModel mineViewModel) {
        super(1);
        this.viewModel = mineViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Exception exc) {
        app.helper.DialogUtils.postLoadingState(false, null, false, 6, this.viewModel.getTokenLoading());
        this.viewModel.getTokenResult().setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
