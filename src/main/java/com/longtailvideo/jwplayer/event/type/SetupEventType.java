/*
 * Enumerates the setup, ready and setupError events. SETUP differs from the other two by mapping
 * to SetupEvents.PlayerConfigListener from the core config package, while READY and SETUP_ERROR
 * use VideoPlayerEvents listeners.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.core.config.setup.SetupEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum SetupEventType implements EventType2 {

    SETUP("setup", SetupEvents.PlayerConfigListener.class),
    READY("ready", VideoPlayerEvents.OnReadyListener.class),
    SETUP_ERROR("setupError", VideoPlayerEvents.OnSetupErrorListener.class),
    ;

    public String name;
    public Class listenerClass;

    private SetupEventType(String eventName, Class listenerClass) {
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
