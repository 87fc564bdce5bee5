/*
 * Delivers caption events to a set of listeners, choosing the captions list, captions changed or
 * caption text callback by CaptionsEventType. Listeners run in the set's iteration order on the
 * calling thread. The event and each listener must match the classes the type expects.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.CaptionTextEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import com.longtailvideo.jwplayer.event.type.CaptionsEventType;

import java.util.Set;

@SuppressWarnings("unchecked")
public final class CaptionsEventDispatcher extends BaseEventDispatcher {

    public CaptionsEventDispatcher (Handler handler) {
        super(handler);
    }

    @Override
    public final void dispatch(Enum type, Set listeners, Event event) {
        // A null type throws NullPointerException at the switch, and a type with no case below is
        // ignored.
        switch ((CaptionsEventType)type) {
            case CAPTIONS_LIST:
                CaptionsListEvent captionsListEvent = (CaptionsListEvent) event;
                // Each listener is cast only when the loop reaches it. In a set that mixes
                // interfaces, the earlier matching listeners are called before ClassCastException
                // is thrown.
                for (EventListener captionsList : (Set<EventListener>) listeners)
                    ((VideoPlayerEvents.OnCaptionsListListener) captionsList).onCaptionsList(captionsListEvent);
                break;
            case CAPTIONS_CHANGED:
                CaptionsChangedEvent captionsChangedEvent = (CaptionsChangedEvent) event;
                for (EventListener captionsChanged : (Set<EventListener>) listeners)
                    ((VideoPlayerEvents.OnCaptionsChangedListener) captionsChanged).onCaptionsChanged(captionsChangedEvent);
                break;
            case CAPTION_TEXT:
                CaptionTextEvent captionTextEvent = (CaptionTextEvent) event;
                for (EventListener captionTextChanged : (Set<EventListener>) listeners)
                    ((VideoPlayerEvents.OnCaptionTextListener) captionTextChanged).onCaptionText(captionTextEvent);
                break;
        }
    }
}
