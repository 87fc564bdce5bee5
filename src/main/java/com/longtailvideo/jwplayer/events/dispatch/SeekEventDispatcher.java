/*
 * Delivers SEEK_RANGE events to onSeekRange on each registered listener, keyed on PlayerEventType.
 * PLAYLIST_ITEM_TRANSITION is accepted but produces no callback.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.player.events.internal.PlayerEventType;
import com.jwplayer.core.events.internal.PlayerInternalEvents$SeekRangeListener;
import com.jwplayer.player.events.internal.SeekRangeEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;

import java.util.Set;

public final class SeekEventDispatcher extends BaseEventDispatcher {
  public SeekEventDispatcher(final Handler handler) {
    super(handler);
  }

  @Override // com.longtailvideo.jwplayer.events.dispatch.BaseEventDispatcher
  public final void dispatch(final Enum eventType, final Set targetListeners, final Event eventObject) {
    switch ((PlayerEventType) eventType) {
      case SEEK_RANGE:
        // A posted event that is not a SeekRangeEvent fails this cast on the handler's thread.
        SeekRangeEvent event = (SeekRangeEvent)eventObject;
        for (EventListener listener : (Set<EventListener>) targetListeners) {
          ((PlayerInternalEvents$SeekRangeListener) listener).onSeekRange(event);
        }
        break;
      case PLAYLIST_ITEM_TRANSITION:
        // listeners of this type receive no callback
        for (Object listener : targetListeners) {
        }
        break;
      // Other PlayerEventType values are ignored.
      default:
        break;
    }
  }
}
