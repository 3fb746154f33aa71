/*
 * Failure callback for a token refresh: postLoadingState is called with false on getLoading(), and
 * getTokenUpdateResult receives false. It pairs with TokenSuccessFavHandler, while
 * TokenFailureHandler uses getTokenLoading and getTokenResult instead.
 */
package app.mine.task;

import com.solrifen.media.xgysnewone.ui.mine.MineViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The type Token failure fav handler.
 */
public final class TokenFailureFavHandler extends Lambda<Unit> implements Function1<Exception, Unit> {

    public final MineViewModel viewModel;

    public TokenFailureFavHandler(MineViewModel mineViewModel) {
        super(1);
        this.viewModel = mineViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Exception exc) {
        app.helper.DialogUtils.postLoadingState(false, null, false, 6, this.viewModel.getLoading());
        this.viewModel.getTokenUpdateResult().setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
