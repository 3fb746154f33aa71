/*
 * Marks the movie details activity when the full player finishes playback by setting its
 * pendingPlayRefresh flag. The listener does no other work, so the activity must read the flag
 * itself.
 */
package app.movie.detail;

import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity;
import com.solrifen.media.xgysnewone.view.video.FullPlayerView;

public final class PlaybackCompletionListener implements FullPlayerView.OnCompletionListener {
    public final MovieDetailsActivity this$0;

    public PlaybackCompletionListener(MovieDetailsActivity movieDetailsActivity) {
        this.this$0 = movieDetailsActivity;
    }

    @Override // com.solrifen.media.xgysnewone.view.video.FullPlayerView.OnCompletionListener
    public final void onCompletion() {
        this.this$0.pendingPlayRefresh = true;
    }
}
