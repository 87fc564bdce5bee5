/*
 * Routes the three level event types to their listener interfaces: LEVELS to onLevels,
 * LEVELS_CHANGED to onLevelsChanged and VISUAL_QUALITY to onVisualQuality. Each case casts the
 * posted event and every listener to the types that case expects. A mismatched event object
 * therefore fails with ClassCastException on the handler's thread. No ad-break filter applies
 * here.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnLevelsChangedListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnLevelsListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnVisualQualityListener;
import com.longtailvideo.jwplayer.event.type.LevelsEventType;

import java.util.Set;

public final class LevelsEventDispatcher extends BaseEventDispatcher {
  public LevelsEventDispatcher(final Handler handler) {
    super(handler);
  }

  @Override // com.longtailvideo.jwplayer.events.dispatch.BaseEventDispatcher
  public final void dispatch(final Enum eventType, final Set targetListeners, final Event eventObject) {
    switch ((LevelsEventType) eventType) {
      case LEVELS:
        LevelsEvent levelsEvent = (LevelsEvent)eventObject;
        // The loop visits a snapshot of the set, so a listener that unregisters during delivery
        // can still receive this event.
        for (EventListener listener : (Set<EventListener>) targetListeners) {
          ((VideoPlayerEvents$OnLevelsListener)listener).onLevels(levelsEvent);
        }
        break;
      case LEVELS_CHANGED:
        LevelsChangedEvent event2 = (LevelsChangedEvent)eventObject;
        for (EventListener listener : (Set<EventListener>) targetListeners) {
          ((VideoPlayerEvents$OnLevelsChangedListener)listener).onLevelsChanged(event2);
        }
        break;
      case VISUAL_QUALITY:
        VisualQualityEvent event3 = (VisualQualityEvent)eventObject;
        for (EventListener listener : (Set<EventListener>) targetListeners) {
          ((VideoPlayerEvents$OnVisualQualityListener)listener).onVisualQuality(event3);
        }
        break;
      // LevelsEventType values without a case are ignored without error.
      default:
        break;
    }
  }
}
