package com.solrifen.media.xgysnewone.bean.event;

import com.solrifen.media.xgysnewone.bean.response.DownloadVideoInfo;

/**
 * EventBus event: the state of an offline download changed (status doing / completed / error).
 */
public class EventDownload {
    private final DownloadVideoInfo info;

    /**
     * info is stored as given, and null is not rejected.
     */
    public EventDownload(DownloadVideoInfo info) {
        this.info = info;
    }

    public DownloadVideoInfo getInfo() {
        return info;
    }
}
