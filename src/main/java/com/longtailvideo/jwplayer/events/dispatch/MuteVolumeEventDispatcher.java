/*
 * Delivers mute and volume events to their listeners. dispatch casts the event key to
 * MuteVolumeEventType, then casts the event object and each listener in the set to the types that
 * match the constant, and calls the listeners in the set's iteration order. The Handler is passed
 * on to BaseEventDispatcher.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.VolumeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.event.type.MuteVolumeEventType;

import java.util.Set;

public final class MuteVolumeEventDispatcher extends BaseEventDispatcher {

    public MuteVolumeEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    public final void dispatch(Enum event, Set set, Event sendEvent) {
        switch ((MuteVolumeEventType) event) {
            case MUTE:
                MuteEvent muteEvent = (MuteEvent) sendEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    VideoPlayerEvents.OnMuteListener onMuteListener = (VideoPlayerEvents.OnMuteListener) listener;
                    onMuteListener.onMute(muteEvent);
                }
                break;
            case VOLUME:
                VolumeEvent volumeEvent = (VolumeEvent) sendEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    VideoPlayerEvents.OnVolumeListener onVolumeListener = (VideoPlayerEvents.OnVolumeListener) listener;
                    onVolumeListener.onVolume(volumeEvent);
                }
                break;
        }
    }
}
