/*
 * Handles Related OPEN, CLOSE and PLAY events posted to this dispatcher, without ad-break
 * suppression. Each case casts the posted event to its class, then passes the first listener of
 * the set, if there is one, to m. post schedules this only when the set was non-empty. Listeners
 * removed before the task runs can still leave it empty, and in that case the case simply breaks.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import androidx.appcompat.app.ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.RelatedCloseEvent;
import com.jwplayer.pub.api.events.RelatedOpenEvent;
import com.jwplayer.pub.api.events.RelatedPlayEvent;
import com.longtailvideo.jwplayer.event.type.RelatedEventType;

import java.util.Iterator;
import java.util.Set;

public final class RelatedEventDispatcher extends BaseEventDispatcher {
  public RelatedEventDispatcher(final Handler handler) {
    super(handler);
  }

  @Override // com.longtailvideo.jwplayer.events.dispatch.BaseEventDispatcher
  public final void dispatch(final Enum eventType, final Set targetListeners, final Event eventObject) {
    switch ((RelatedEventType) eventType) {
      case OPEN: {
        // A posted event that is not a RelatedOpenEvent fails here with ClassCastException.
        RelatedOpenEvent event = (RelatedOpenEvent) eventObject;
        // this listener type has no implementation, so a registered listener fails the cast
        Iterator iterator = targetListeners.iterator();
        if (iterator.hasNext()) {
          ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0.m((EventListener) iterator.next());
          throw null;
        }
        break;
      }
      case CLOSE: {
        // The same pattern as OPEN applies, with a RelatedCloseEvent expected.
        RelatedCloseEvent event2 = (RelatedCloseEvent) eventObject;
        // this listener type has no implementation, so a registered listener fails the cast
        Iterator iterator = targetListeners.iterator();
        if (iterator.hasNext()) {
          ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0.m((EventListener) iterator.next());
          throw null;
        }
        break;
      }
      case PLAY: {
        // The same pattern applies, with a RelatedPlayEvent expected.
        RelatedPlayEvent event3 = (RelatedPlayEvent) eventObject;
        // this listener type has no implementation, so a registered listener fails the cast
        Iterator iterator = targetListeners.iterator();
        if (iterator.hasNext()) {
          ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0.m((EventListener) iterator.next());
          throw null;
        }
        break;
      }
      // Other RelatedEventType values are ignored.
      default:
        break;
    }
  }
}
