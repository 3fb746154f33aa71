package com.solrifen.media.xgysnewone.view.video;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * The app's player callback base: every VideoAllCallBack event with an empty body; screens
 * override the events they handle (onPlayError, onPrepared).
 */
public class MyVideoAllCallback extends GSYSampleCallBack {
}
