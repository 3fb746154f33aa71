package com.solrifen.media.xgysnewone.bean.event;

/**
 * EventBus event without data: a follow state changed, subscription lists reload.
 */
public class EventSubscription {
}
