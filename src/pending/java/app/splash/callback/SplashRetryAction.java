package app.splash.callback;

import com.solrifen.media.xgysnewone.ui.splash.SplashActivity;

import d0.n;
import d0.t.b.a;
import d0.t.c.j;

/**
 * Opens the index screen unconditionally, with no check on the initialized flag.
 */
public final class SplashRetryAction extends j implements a<n> {
    public final SplashActivity activity;

    public SplashRetryAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public Object invoke() {
        SplashActivity.openIndex(this.activity);
        return n.a;
    }
}
