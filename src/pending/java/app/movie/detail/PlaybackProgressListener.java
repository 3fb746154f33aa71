package app.movie.detail;

import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity;

/**
 * Logs each playback progress update and stores the current position as the watch duration.
 */
public final class PlaybackProgressListener implements e.t.a.f.c {
    public final MovieDetailsActivity this$0;

    public PlaybackProgressListener(MovieDetailsActivity movieDetailsActivity) {
        this.this$0 = movieDetailsActivity;
    }

    @Override // e.t.a.f.c
    public final void a(int i, int i2, int i3, int i4) {
        StringBuilder message = e.d.a.a.a.C("progress:", i, "\t secProgress:", i2, "\t currentPosition:");
        message.append(i3).append("\t duration:").append(i4);
        e.q.a.e_2.a.c(6, null, message.toString(), new Object[0]);
        // postValue lets this run off the main thread; the position int is widened to a long.
        this.this$0.getMovieViewModel().getWatchDuration().postValue(Long.valueOf((long) i3));
    }
}
