/*
 * Click listener that opens one fixed AdBean through the URL router, with the movie details
 * activity as the context; both are captured at construction and reused on every click.
 */
package app.movie.detail;

import android.view.View;

import com.solrifen.media.xgysnewone.bean.response.AdBean;
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity;

import app.media.transfer.UrlRouter;

public final class AdClickListener implements View.OnClickListener {
    public final MovieDetailsActivity $this_apply;
    public final AdBean $this_run;

    public AdClickListener(MovieDetailsActivity movieDetailsActivity, AdBean adBean) {
        this.$this_apply = movieDetailsActivity;
        this.$this_run = adBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UrlRouter.instance.openAd(this.$this_apply, this.$this_run);
    }
}
