/*
 * Error handler for the splash load. For a non-null exception it sets the view model's loadError
 * live data to true, then shows the exception's message through AppUtils.showMessage.
 */
package app.splash.callback;

import app.util.AppUtils;

import com.solrifen.media.xgysnewone.ui.splash.SplashViewMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class SplashErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
    public final SplashViewMode $viewModel;

    public SplashErrorCallback(SplashViewMode splashViewMode) {
        super(1);
        this.$viewModel = splashViewMode;
    }

    @Override
    public Unit invoke(Exception obj) {
        Exception exc = (Exception) obj;
        Intrinsics.checkNotNullParameter(exc, "it");
        // setValue, unlike postValue, must run on the main thread, so this callback has to be
        // invoked there.
        this.$viewModel.getLoadError().setValue(Boolean.TRUE);
        AppUtils.showMessage(exc.getMessage());
        return Unit.INSTANCE;
    }
}
