package com.solrifen.media.xgysnewone.bean.event;

/**
 * EventBus event: the playback line (mirror) was switched; carries the line's display name.
 */
public class EventLine {
    private final String lineName;

    public EventLine(String lineName) {
        this.lineName = lineName;
    }

    public String getLineName() {
        return lineName;
    }
}
