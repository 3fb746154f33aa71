// Stand-in for GSYVideoPlayer (java module; not served by any registry): only the members this app calls.
// The player is a device and is not rebuilt: no decoder, no surface.
// Keeps the one player that plays; starting another releases it.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYVideoView listener;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public GSYVideoView listener() {
        return listener;
    }

    /** Makes a player the current one, releasing the one that played before. */
    public void setListener(GSYVideoView player) {
        // The library's setListener only records the player; this stub also releases the previous
        // one, except when the two are a small player and its fullscreen copy.
        GSYVideoView previous = listener;
        listener = player;
        if (previous != null && previous != player && player != null
                && !(previous instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) previous).getCurrentPlayer() == player)
                && !(player instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) player).getCurrentPlayer() == previous)) {
            previous.release();
        }
    }

    public static void onPause() {
        if (INSTANCE.listener != null) {
            INSTANCE.listener.onVideoPause();
        }
    }

    public static void onResume() {
        if (INSTANCE.listener != null) {
            INSTANCE.listener.onVideoResume();
        }
    }

    public static void onResume(boolean seek) {
        if (INSTANCE.listener != null) {
            INSTANCE.listener.onVideoResume(seek);
        }
    }

    public static void releaseAllVideos() {
        GSYVideoView player = INSTANCE.listener;
        INSTANCE.listener = null;
        if (player != null) {
            player.release();
        }
    }

    public static boolean backFromWindowFull(Context context) {
        return GSYBaseVideoPlayer.backFromWindowFull(context);
    }
}
