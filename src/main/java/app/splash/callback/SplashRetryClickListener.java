/*
 * Click handler on the splash screen that moves on through openIndex, but only after the activity
 * is initialized; clicks before that do nothing.
 */
package app.splash.callback;

import android.view.View;

import com.solrifen.media.xgysnewone.ui.splash.SplashActivity;

public final class SplashRetryClickListener implements View.OnClickListener {
    public final SplashActivity $this_apply;

    public SplashRetryClickListener(SplashActivity splashActivity) {
        this.$this_apply = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        SplashActivity splashActivity = this.$this_apply;
        if (splashActivity.initialized) {
            // countdownJob is handed to cancelJob before openIndex runs, so it is not left running
            // after the user moves on.
            splashActivity.cancelJob(splashActivity.countdownJob);
            SplashActivity.openIndex(this.$this_apply);
        }
    }
}
