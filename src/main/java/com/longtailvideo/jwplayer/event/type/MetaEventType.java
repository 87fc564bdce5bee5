/*
 * Enumerates the meta and metadataCueParsed events, each bound to its VideoPlayerEvents listener
 * interface, which getListenerClass returns next to the name from getName.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum MetaEventType implements EventType2 {

    META("meta", VideoPlayerEvents.OnMetaListener.class),
    /**
     * The listener class spells MetaData with a capital D, unlike the event name.
     */
    METADATA_CUE_PARSED("metadataCueParsed", VideoPlayerEvents.OnMetaDataCueParsedListener.class),
    ;

    public String name;
    public Class listenerClass;

    private MetaEventType(String eventName, Class listenerClass) {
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
