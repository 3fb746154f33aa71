/*
 * Runs a video from the "videoUrl" intent extra in a full-screen player screen. In onCreate the
 * player is configured, given the referer headers, and started after a short delay. The fullscreen
 * button, the back button and the activity lifecycle (pause, resume, destroy) are all routed to
 * the player or to GSYVideoManager.
 */
package com.solrifen.media.xgysnewone.ui.preview;

import android.view.View;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.view.video.FullPlayerView;

/**
 * When clicked, finds the player through the activity's view cache and opens it in window
 * fullscreen, using the Context of the player view passed to the constructor.
 */
public final class FullscreenClickListener implements View.OnClickListener {
    public final FullPlayerView playerView;
    public final PreviewVideoActivity activity;

    public FullscreenClickListener(FullPlayerView fullPlayerView, PreviewVideoActivity previewVideoActivity) {
        this.playerView = fullPlayerView;
        this.activity = previewVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        ((FullPlayerView) this.activity.findCachedView(R.id.full_player)).startWindowFullscreen(this.playerView.getContext(), false, true);
    }
}
