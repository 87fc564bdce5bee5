/*
 * Enumerates the open and close events handled by PipPluginEvents listeners. The names open and
 * close also appear in RelatedEventType, so the enum type, not the name string alone, tells the
 * two apart.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.listeners.PipPluginEvents;

public enum PipEventType implements EventType2 {
    OPEN("open", PipPluginEvents.OnPipOpenListener.class),
    CLOSE("close", PipPluginEvents.OnPipCloseListener.class),
    ;

    public String name;
    public Class listenerClass;

    private PipEventType(String eventName, Class listenerClass) {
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
