package com.solrifen.media.xgysnewone.view.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Feed player base: pauses in place when its page is left or the screen is paused.
 */
public class HomePlayerView extends StandardGSYVideoPlayer {

    public HomePlayerView(Context context) {
        super(context);
    }

    public HomePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pauses playback if it is playing or buffering; other states are left alone. */
    public void playToPause() {
        int state = getCurrentState();
        if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PLAYING_BUFFERING_START) {
            onVideoPause();
        }
    }
}
