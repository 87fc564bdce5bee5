/*
 * Enumerates the single buffer-change event, binding the name bufferChange to
 * OnBufferChangeListener and returning both through the EventType2 getters getName and
 * getListenerClass.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum BufferEventType implements EventType2 {
    BUFFER_CHANGE("bufferChange", VideoPlayerEvents.OnBufferChangeListener.class),
    ;

    public String name;
    public Class listenerClass;

    private BufferEventType(String eventName, Class listenerClass) {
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
