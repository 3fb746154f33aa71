/*
 * A zero-argument action that calls SplashActivity.openIndex with the captured activity; unlike
 * the click listener, it neither checks initialization nor cancels countdownJob first.
 */
package app.splash.callback;

import com.solrifen.media.xgysnewone.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class SplashRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final SplashActivity activity;

    public SplashRetryAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public Unit invoke() {
        SplashActivity.openIndex(this.activity);
        return Unit.INSTANCE;
    }
}
