/*
 * Delivers seek, seeked and time events through the AdAwareEventHandler base, which receives the
 * playlist and ad dispatchers along with the Handler. notifyListeners switches on the
 * SeekEventType constant, casts the event object to SeekEvent, SeekedEvent or TimeEvent, and calls
 * the matching listener method on each listener in the set.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.event.type.SeekEventType;

import java.util.Set;

public final class SeekTimeEventDispatcher extends AdAwareEventHandler {
    @Override
    public final void notifyListeners(Enum event, Set set, Event sendEvent) {
        SeekEventType eventType = (SeekEventType) event;
        switch (eventType) {
            case SEEK:
                SeekEvent seekEvent = (SeekEvent) sendEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    VideoPlayerEvents.OnSeekListener onSeekListener = (VideoPlayerEvents.OnSeekListener) listener;
                    onSeekListener.onSeek(seekEvent);
                }
                break;
            case SEEKED:
                SeekedEvent seekedEvent = (SeekedEvent) sendEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    VideoPlayerEvents.OnSeekedListener onSeekedListener = (VideoPlayerEvents.OnSeekedListener) listener;
                    onSeekedListener.onSeeked(seekedEvent);
                }
                break;
            case TIME:
                TimeEvent timeEvent = (TimeEvent) sendEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    VideoPlayerEvents.OnTimeListener onTimeListener = (VideoPlayerEvents.OnTimeListener) listener;
                    onTimeListener.onTime(timeEvent);
                }
                break;
        }
    }

    public SeekTimeEventDispatcher(Handler handler, PlaylistEventDispatcher playlistDispatcher, AdEventDispatcher adDispatcher) {
        // Passes an empty SeekEventType array as the last argument, so none of this enum's
        // constants are listed there.
        super(handler, playlistDispatcher, adDispatcher, new SeekEventType[0]);
    }
}
