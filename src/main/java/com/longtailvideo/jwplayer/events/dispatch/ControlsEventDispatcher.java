/*
 * Delivers controls events to a set of listeners by ControlsEventType. Controls state, control bar
 * visibility and display clicks each map to one listener interface. Callbacks run in the set's
 * iteration order on the thread that calls dispatch.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.DisplayClickEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import com.longtailvideo.jwplayer.event.type.ControlsEventType;

import java.util.Set;

@SuppressWarnings("unchecked")
public final class ControlsEventDispatcher extends BaseEventDispatcher {

    public ControlsEventDispatcher (Handler handler) {
        super(handler);
    }

    @Override
    public final void dispatch(Enum type, Set listeners, Event event) {
        // A null type throws NullPointerException, and a type with no case here is ignored.
        switch((ControlsEventType)type) {

            case CONTROLS:
                ControlsEvent controlsEvent = (ControlsEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners)
                    ((VideoPlayerEvents.OnControlsListener) listener).onControls(controlsEvent);
                break;

            case CONTROLBAR_VISIBILITY:
                // The callback name differs from the type here: CONTROLBAR_VISIBILITY calls
                // onControlBarVisibilityChanged on OnControlBarVisibilityListener.
                ControlBarVisibilityEvent controlVisibilityEvent = (ControlBarVisibilityEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners)
                    ((VideoPlayerEvents.OnControlBarVisibilityListener) listener).onControlBarVisibilityChanged(controlVisibilityEvent);
                break;

            case DISPLAY_CLICK:
                DisplayClickEvent clickEvent = (DisplayClickEvent) event;
                // A listener in the set that lacks OnDisplayClickListener throws
                // ClassCastException after the earlier listeners have already run.
                for (EventListener listener : (Set<EventListener>) listeners)
                    ((VideoPlayerEvents.OnDisplayClickListener) listener).onDisplayClick(clickEvent);
                break;
        }
    }
}
