// Stand-in for JeffMony M3U8Library (not served by any registry): only the members this app calls.
package com.jeffmony.m3u8library.listener;

public interface IVideoTransformListener {
    void onTransformProgress(float progress);

    void onTransformFailed(Exception e);

    void onTransformFinished();
}
