/*
 * A Runnable that calls startPlayLogic on the given player view. PreviewVideoActivity posts it
 * with a delay so playback starts after setup has finished.
 */
package com.solrifen.media.xgysnewone.ui.preview;

import com.solrifen.media.xgysnewone.view.video.FullPlayerView;

public final class PlayStartRunnable implements Runnable {
    public final FullPlayerView playerView;

    public PlayStartRunnable(FullPlayerView fullPlayerView) {
        this.playerView = fullPlayerView;
    }

    @Override
    public final void run() {
        this.playerView.startPlayLogic();
    }
}
