/*
 * Delivers cast events to each listener in a set through onCast, synchronously on the calling
 * thread. CAST is the only case, so any other CastEventType does nothing.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.CastingEvents;

import com.longtailvideo.jwplayer.event.type.CastEventType;

import java.util.Set;

@SuppressWarnings("unchecked")
public final class CastEventDispatcher extends BaseEventDispatcher {

    public CastEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    public final void dispatch(Enum type, Set listeners, Event event) {
        switch ((CastEventType)type) {

            case CAST:
                // The event cast runs before the loop, so a wrong event class throws even if the
                // set is empty.
                CastEvent castEvent = (CastEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners)
                    ((CastingEvents.OnCastListener) listener).onCast(castEvent);
                break;
        }
    }
}
