/*
 * Enumerates the two audio-track events, each carrying its event name string and the
 * VideoPlayerEvents listener interface, both exposed through the EventType2 getters.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum AudioTrackEventType implements EventType2 {
    AUDIO_TRACKS("audioTracks", VideoPlayerEvents.OnAudioTracksListener.class),
    AUDIO_TRACK_CHANGED("audioTrackChanged", VideoPlayerEvents.OnAudioTrackChangedListener.class),
    ;

    public String name;
    public Class listenerClass;

    /**
     * Stores both constructor arguments unchanged, with no check on either.
     */
    private AudioTrackEventType(String eventName, Class listenerClass) {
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
