/*
 * Click listener that stops the activity's ad job through its cancelJob helper and then launches
 * the VIP screen from the movie details activity.
 */
package app.movie.detail;

import android.view.View;

import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity;

public final class VipClickListener implements View.OnClickListener {
    public final MovieDetailsActivity this$0;

    public VipClickListener(MovieDetailsActivity movieDetailsActivity) {
        this.this$0 = movieDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MovieDetailsActivity movieDetailsActivity = this.this$0;
        movieDetailsActivity.cancelJob(movieDetailsActivity.adJob);
        VipActivity.launch(this.this$0);
    }
}
