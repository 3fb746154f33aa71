package com.solrifen.media.xgysnewone.bean.event;

/**
 * EventBus event without data: the waterfall list of the home tab changed.
 */
public class EventWaterFallChange {
}
