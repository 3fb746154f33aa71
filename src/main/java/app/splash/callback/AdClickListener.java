/*
 * Click handler for a splash advert: it keeps the SplashActivity and AdBean given at construction
 * and, on each click, asks the shared UrlRouter to open that advert with the activity as context.
 */
package app.splash.callback;

import android.view.View;

import app.media.transfer.UrlRouter;

import com.solrifen.media.xgysnewone.bean.response.AdBean;
import com.solrifen.media.xgysnewone.ui.splash.SplashActivity;

public final class AdClickListener implements View.OnClickListener {
    public final SplashActivity $activity;
    public final AdBean $bean;

    public AdClickListener(SplashActivity splashActivity, AdBean adBean) {
        this.$activity = splashActivity;
        this.$bean = adBean;
    }

    @Override
    public final void onClick(View view) {
        UrlRouter.instance.openAd(this.$activity, this.$bean);
    }
}
