/*
 * Delivers audio track events to a set of listeners by calling the callback for the given
 * AudioTrackEventType, synchronously on the caller's thread. The event and every listener are cast
 * to the classes that type expects, so a mismatch throws ClassCastException.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import com.longtailvideo.jwplayer.event.type.AudioTrackEventType;

import java.util.Set;

@SuppressWarnings("unchecked")
public final class AudioEventDispatcher extends BaseEventDispatcher {

    public AudioEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    public final void dispatch(Enum type, Set listeners, Event event) {
        // A type with no case here does nothing, and a null type throws NullPointerException.
        switch((AudioTrackEventType) type) {

            case AUDIO_TRACK_CHANGED:
                AudioTrackChangedEvent audioTrackChangedEvent = (AudioTrackChangedEvent) event;
                for (EventListener audioTrackChangedListener : (Set<EventListener>) listeners)
                    ((VideoPlayerEvents.OnAudioTrackChangedListener) audioTrackChangedListener).onAudioTrackChanged(audioTrackChangedEvent);
                break;

            case AUDIO_TRACKS:
                // The event is cast before the loop, so a wrong event class fails even when there
                // are no listeners.
                AudioTracksEvent audioTracksEvent = (AudioTracksEvent) event;
                for (EventListener audioTracksListener : (Set<EventListener>) listeners)
                    ((VideoPlayerEvents.OnAudioTracksListener) audioTracksListener).onAudioTracks(audioTracksEvent);
                break;

        }
    }
}
