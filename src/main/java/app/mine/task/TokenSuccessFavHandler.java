/*
 * Success callback for a token refresh: the TokenBean is saved with MyApp.setToken,
 * postLoadingState is called with false on getLoading(), and getTokenUpdateResult receives true.
 */
package app.mine.task;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.bean.TokenBean;
import com.solrifen.media.xgysnewone.ui.mine.MineViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The type Token success fav handler.
 */
public final class TokenSuccessFavHandler extends Lambda<Unit> implements Function1<TokenBean, Unit> {

    public final MineViewModel viewModel;

    public TokenSuccessFavHandler(MineViewModel mineViewModel) {
        super(1);
        this.viewModel = mineViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(TokenBean tokenBean) {
        // The token is stored before the result is published, so observers reacting to true can
        // already read it from MyApp. The bean is passed on without a null check.
        MyApp.setToken(tokenBean);
        app.helper.DialogUtils.postLoadingState(false, null, false, 6, this.viewModel.getLoading());
        this.viewModel.getTokenUpdateResult().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
