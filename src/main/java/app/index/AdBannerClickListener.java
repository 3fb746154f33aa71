/*
 * Click handler for an ad shown in a dialog on IndexActivity: it opens the ad through UrlRouter
 * with the activity as context, then dismisses the dialog.
 */
package app.index;

import android.view.View;

import com.solrifen.media.xgysnewone.bean.response.AdBean;
import com.solrifen.media.xgysnewone.ui.index.IndexActivity;

import app.dialog.callbacks.AdDialog;
import app.media.transfer.UrlRouter;

public final class AdBannerClickListener implements View.OnClickListener {
    /**
     * The $-prefixed fields hold the activity, ad and dialog captured at construction.
     */
    public final IndexActivity this$0;
    public final AdBean $adBean;
    public final AdDialog $dialog;

    public AdBannerClickListener(IndexActivity indexActivity, AdBean adBean, AdDialog adDialog) {
        this.this$0 = indexActivity;
        this.$adBean = adBean;
        this.$dialog = adDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UrlRouter.Companion companion = UrlRouter.Companion;
        IndexActivity indexActivity = this.this$0;
        AdBean adBean = this.$adBean;
        companion.openAd(indexActivity, adBean);
        // Dismissal comes after openAd returns, so any dismiss listener on the dialog runs only
        // after the ad was opened.
        this.$dialog.dismiss();
    }
}
