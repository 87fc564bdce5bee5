/*
 * Enumerates the single fullscreen event, pairing the name fullscreen with OnFullscreenListener;
 * getName and getListenerClass return the values the private constructor stored.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum FullscreenEventType implements EventType2 {
    FULLSCREEN("fullscreen", VideoPlayerEvents.OnFullscreenListener.class),
    ;

    public String name;
    public Class listenerClass;

    private FullscreenEventType(String eventName, Class listenerClass) {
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
