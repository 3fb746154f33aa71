package app.splash.callback;

import app.util.AppUtils;

import com.solrifen.media.xgysnewone.ui.splash.SplashViewMode;

import d0.n;
import d0.t.b.l;
import d0.t.c.i;
import d0.t.c.j;

/**
 * Marks the splash load as failed and shows the exception message to the user.
 */
public final class SplashErrorCallback extends j implements l<Exception, n> {
    public final SplashViewMode $viewModel;

    public SplashErrorCallback(SplashViewMode splashViewMode) {
        super(1);
        this.$viewModel = splashViewMode;
    }

    @Override
    public Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        i.e(exc, "it");
        this.$viewModel.getLoadError().setValue(Boolean.TRUE);
        AppUtils.showMessage(exc.getMessage());
        return n.a;
    }
}
