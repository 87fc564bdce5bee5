/*
 * Enumerates the captionsList, captionsChanged and captionText events, each tied to its event name
 * and to the VideoPlayerEvents listener interface that getListenerClass returns.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum CaptionsEventType implements EventType2 {
    CAPTIONS_LIST("captionsList", VideoPlayerEvents.OnCaptionsListListener.class),
    CAPTIONS_CHANGED("captionsChanged", VideoPlayerEvents.OnCaptionsChangedListener.class),
    CAPTION_TEXT("captionText", VideoPlayerEvents.OnCaptionTextListener.class),
    ;

    /**
     * Public, non-final field read by getName.
     */
    public String name;
    public Class listenerClass;

    private CaptionsEventType(String eventName, Class listenerClass) {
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
