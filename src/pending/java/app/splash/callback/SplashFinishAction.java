package app.splash.callback;

import com.solrifen.media.xgysnewone.ui.splash.SplashActivity;

import d0.n;
import d0.t.b.a;
import d0.t.c.j;

/**
 * Closes the splash screen when invoked, with no other cleanup.
 */
public final class SplashFinishAction extends j implements a<n> {
    public final SplashActivity activity;

    public SplashFinishAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public Object invoke() {
        this.activity.finish();
        return n.a;
    }
}
