/*
 * Enumerates the single viewable event, pairing it with OnViewableListener;
 * ViewableEventDispatcher switches on this constant and filters it by the last viewability it was
 * given.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum ViewableEventType implements EventType2 {
    VIEWABLE("viewable", VideoPlayerEvents.OnViewableListener.class),;

    public String name;
    public Class listenerClass;

    private ViewableEventType(String eventName, Class listenerClass) {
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
