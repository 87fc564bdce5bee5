/*
 * Enumerates one casting event, cast, whose listener interface comes from CastingEvents rather
 * than VideoPlayerEvents; getName and getListenerClass return the two values passed to the
 * constructor.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.listeners.CastingEvents;

public enum CastEventType implements EventType2 {
    CAST("cast", CastingEvents.OnCastListener.class),
    ;

    public String name;
    public Class listenerClass;

    private CastEventType(String eventName, Class listenerClass) {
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
