/*
 * Click listener that switches the activity's full_player view into window fullscreen, using the
 * context of the captured player view. The player is looked up through the activity's view cache
 * on each click instead of through the captured reference.
 */
package app.movie.detail;

import android.view.View;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity;
import com.solrifen.media.xgysnewone.view.video.FullPlayerView;

public final class FullscreenClickListener implements View.OnClickListener {
    public final FullPlayerView $this_onPlayerView;
    public final MovieDetailsActivity $this_run;

    public FullscreenClickListener(FullPlayerView fullPlayerView, MovieDetailsActivity movieDetailsActivity) {
        this.$this_onPlayerView = fullPlayerView;
        this.$this_run = movieDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((FullPlayerView) this.$this_run.findViewCached(R.id.full_player)).startWindowFullscreen(this.$this_onPlayerView.getContext(), false, true);
    }
}
