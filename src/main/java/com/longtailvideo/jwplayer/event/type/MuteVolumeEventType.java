/*
 * Enumerates the mute and volume events with their VideoPlayerEvents listener interfaces;
 * MuteVolumeEventDispatcher switches on these two constants to choose which listener method to
 * call.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum MuteVolumeEventType implements EventType2 {
    MUTE("mute", VideoPlayerEvents.OnMuteListener.class),
    VOLUME("volume", VideoPlayerEvents.OnVolumeListener.class),
    ;

    public String name;
    public Class listenerClass;

    private MuteVolumeEventType(String eventName, Class listenerClass) {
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
