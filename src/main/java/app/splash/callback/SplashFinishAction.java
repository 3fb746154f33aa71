/*
 * A zero-argument action holding a SplashActivity; invoking it finishes that activity and returns
 * Unit, so it fits wherever a Function0 is expected.
 */
package app.splash.callback;

import com.solrifen.media.xgysnewone.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class SplashFinishAction extends Lambda<Unit> implements Function0<Unit> {
    public final SplashActivity activity;

    public SplashFinishAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public Unit invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
