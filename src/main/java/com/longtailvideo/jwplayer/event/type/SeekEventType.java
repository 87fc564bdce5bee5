/*
 * Enumerates the seek, seeked and time events with their VideoPlayerEvents listener interfaces;
 * SeekTimeEventDispatcher casts to this enum and switches on all three to pick the listener
 * method.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum SeekEventType implements EventType2 {
    SEEK("seek", VideoPlayerEvents.OnSeekListener.class),
    SEEKED("seeked", VideoPlayerEvents.OnSeekedListener.class),
    TIME("time", VideoPlayerEvents.OnTimeListener.class)
    ;

    public String name;
    public Class listenerClass;

    private SeekEventType(String eventName, Class listenerClass) {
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
