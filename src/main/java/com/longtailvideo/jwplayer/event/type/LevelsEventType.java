/*
 * Enumerates the levels, levelsChanged and visualQuality events, each paired with its
 * VideoPlayerEvents listener interface and exposed through getName and getListenerClass.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum LevelsEventType implements EventType2 {
    LEVELS("levels", VideoPlayerEvents.OnLevelsListener.class),
    LEVELS_CHANGED("levelsChanged", VideoPlayerEvents.OnLevelsChangedListener.class),
    /**
     * VISUAL_QUALITY belongs to this enum although its name lacks the levels prefix, so search
     * here rather than by prefix.
     */
    VISUAL_QUALITY("visualQuality", VideoPlayerEvents.OnVisualQualityListener.class),
    ;

    public String name;
    public Class listenerClass;

    private LevelsEventType(String eventName, Class listenerClass) {
        name = eventName;
        this.listenerClass = listenerClass;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Class getListenerClass() {
        return listenerClass;
    }
}
