/*
 * Receives progress ticks from the video player, logs all four values at error level, and posts
 * the current position to the view model's watchDuration LiveData.
 */
package app.movie.detail;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity;

public final class PlaybackProgressListener implements GSYVideoProgressListener {
    public final MovieDetailsActivity this$0;

    public PlaybackProgressListener(MovieDetailsActivity movieDetailsActivity) {
        this.this$0 = movieDetailsActivity;
    }

    @Override
    public final void onProgress(int i, int i2, int i3, int i4) {
        StringBuilder message = app.helper.DialogUtils.buildText("progress:", i, "\t secProgress:", i2, "\t currentPosition:");
        message.append(i3).append("\t duration:").append(i4);
        com.orhanobut.logger.Logger.e(message.toString());
        // postValue lets this run off the main thread; the int position is widened to a Long.
        this.this$0.getMovieViewModel().getWatchDuration().postValue(Long.valueOf((long) i3));
    }
}
