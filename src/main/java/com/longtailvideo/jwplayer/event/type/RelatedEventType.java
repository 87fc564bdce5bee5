/*
 * Enumerates the open, close and play events handled by RelatedPluginEvents listeners; each of
 * these names is shared with a constant in PipEventType or PlaybackEventType, so the enum type is
 * what identifies the event.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.listeners.RelatedPluginEvents;

public enum RelatedEventType implements EventType2 {
    OPEN("open", RelatedPluginEvents.OnRelatedOpenListener.class),
    CLOSE("close", RelatedPluginEvents.OnRelatedCloseListener.class),
    PLAY("play", RelatedPluginEvents.OnRelatedPlayListener.class),
    ;

    public String name;
    public Class listenerClass;

    private RelatedEventType(String eventName, Class listenerClass) {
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
