/*
 * Delivers FULLSCREEN events by calling onFullscreen on each registered listener, on the handler's
 * thread.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnFullscreenListener;
import com.longtailvideo.jwplayer.event.type.FullscreenEventType;

import java.util.Set;

public final class FullscreenEventDispatcher extends BaseEventDispatcher {
  public FullscreenEventDispatcher(final Handler handler) {
    super(handler);
  }

  @Override // com.longtailvideo.jwplayer.events.dispatch.BaseEventDispatcher
  public final void dispatch(final Enum eventType, final Set targetListeners, final Event eventObject) {
    // Other FullscreenEventType values are ignored; an enum of another class fails this cast with
    // ClassCastException.
    if (((FullscreenEventType) eventType) != FullscreenEventType.FULLSCREEN) {
      return;
    }
    // The posted event must be a FullscreenEvent. A listener that throws stops delivery to the
    // rest of the set.
    FullscreenEvent event = (FullscreenEvent)eventObject;
    for (EventListener listener : (Set<EventListener>) targetListeners) {
      ((VideoPlayerEvents$OnFullscreenListener)listener).onFullscreen(event);
    }
  }
}
