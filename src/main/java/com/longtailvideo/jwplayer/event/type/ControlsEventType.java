/*
 * Enumerates the controls, displayClick and controlbarVisibility events with their
 * VideoPlayerEvents listener interfaces, exposing each pair through the EventType2 getters.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum ControlsEventType implements EventType2 {

    CONTROLS("controls", VideoPlayerEvents.OnControlsListener.class),
    DISPLAY_CLICK("displayClick", VideoPlayerEvents.OnDisplayClickListener.class),
    CONTROLBAR_VISIBILITY("controlbarVisibility", VideoPlayerEvents.OnControlBarVisibilityListener.class);

    public String name;
    public Class listenerClass;

    /**
     * The constructor is implicitly private, as for any enum, so only the three constants above
     * can exist; it stores both arguments as given.
     */
    ControlsEventType(String eventName, Class listenerClass) {
        this.name = eventName;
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
