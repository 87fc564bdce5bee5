/*
 * Delivers viewable events only when they agree with the viewability most recently set through the
 * ViewabilityAware callback. setViewability stores the flag, and dispatch compares each incoming
 * ViewableEvent with it before calling every OnViewableListener in the set, so the setter must run
 * at least once before any event gets through.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.event.type.ViewableEventType;
import com.longtailvideo.jwplayer.player.viewability.ViewabilityAware;

import java.util.Set;

public final class ViewableEventDispatcher extends BaseEventDispatcher implements ViewabilityAware {

    /**
     * Null until setViewability is first called; while it is null, every VIEWABLE event is
     * dropped.
     */
    public Boolean viewability = null;

    public ViewableEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    public final void dispatch(Enum event, Set set, Event sendEvent) {

        ViewableEventType eventType = (ViewableEventType) event;

        switch (eventType) {
            case VIEWABLE:
                ViewableEvent viewableEvent = (ViewableEvent) sendEvent;

                // Only dispatch the event if the last reported viewability matches the event's viewability
                if (viewability == null || viewableEvent.getViewability() != viewability) {
                    // Example: after setViewability(true), an event reporting false returns here
                    // and reaches no listener, while one reporting true is passed on.
                    return;
                }

                for (EventListener listener : (Set<EventListener>) set) {
                    VideoPlayerEvents.OnViewableListener onViewableListener = (VideoPlayerEvents.OnViewableListener) listener;
                    onViewableListener.onViewable(viewableEvent);
                }

                break;
        }

    }

    @Override
    public final void setViewability(boolean viewable) {
        this.viewability = viewable;
    }
}
