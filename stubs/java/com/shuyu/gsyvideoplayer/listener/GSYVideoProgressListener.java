// Stand-in for GSYVideoPlayer (java module; not served by any registry): only the members this app calls.
// The player is a device and is not rebuilt: no decoder, no surface.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
