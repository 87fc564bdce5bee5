/*
 * Delivers buffer change events to each listener in a set through onBufferChange, synchronously on
 * the thread that calls dispatch. BufferEventType has a single case here, and the handler only
 * goes to the base class.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import com.longtailvideo.jwplayer.event.type.BufferEventType;

import java.util.Set;

@SuppressWarnings("unchecked")
public final class BufferEventDispatcher extends BaseEventDispatcher {

    public BufferEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    public final void dispatch(Enum type, Set listeners, Event event) {
        switch ((BufferEventType) type) {

            case BUFFER_CHANGE:
                // A null event passes this cast and reaches the listeners as null; a different
                // event class throws ClassCastException.
                BufferChangeEvent bufferChangeEvent = (BufferChangeEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners)
                    ((VideoPlayerEvents.OnBufferChangeListener) listener).onBufferChange(bufferChangeEvent);
                break;
        }
    }
}
