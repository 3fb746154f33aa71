package app.playlist.actions;

import com.solrifen.media.xgysnewone.view.video.ListPlayerView;

/**
 * Tap on a feed player: pauses a playing video and resumes a paused one.
 */
public final class VideoCallbackHolder implements ListPlayerView.Callback {
    public static final VideoCallbackHolder INSTANCE = new VideoCallbackHolder();

    @Override
    public void onPlayerClick(ListPlayerView player) {
        // Only playing and paused toggle. A tap in any other state does nothing.
        int state = player.getCurrentState();
        if (state == ListPlayerView.CURRENT_STATE_PLAYING) {
            player.onVideoPause();
        } else if (state == ListPlayerView.CURRENT_STATE_PAUSE) {
            player.onVideoResume();
        }
    }
}
