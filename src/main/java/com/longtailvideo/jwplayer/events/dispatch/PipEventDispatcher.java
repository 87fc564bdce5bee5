/*
 * Handles Pip OPEN and CLOSE events posted to this dispatcher, on the handler's thread. It applies
 * no ad-break suppression, so these events are handled in any ad state. For each type the posted
 * event is cast to its class and, when the set is non-empty, only its first listener is passed to
 * m.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import androidx.appcompat.app.ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.PipCloseEvent;
import com.jwplayer.pub.api.events.PipOpenEvent;
import com.longtailvideo.jwplayer.event.type.PipEventType;

import java.util.Iterator;
import java.util.Set;

public final class PipEventDispatcher extends BaseEventDispatcher {
  public PipEventDispatcher(final Handler handler) {
    super(handler);
  }

  @Override // com.longtailvideo.jwplayer.events.dispatch.BaseEventDispatcher
  public final void dispatch(final Enum eventType, final Set targetListeners, final Event eventObject) {
    switch ((PipEventType) eventType) {
      case OPEN: {
        // A posted event of the wrong class fails this cast with ClassCastException before any
        // listener is touched.
        PipOpenEvent event = (PipOpenEvent) eventObject;
        // this listener type has no implementation, so a registered listener fails the cast
        Iterator iterator = targetListeners.iterator();
        if (iterator.hasNext()) {
          ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0.m((EventListener) iterator.next());
          throw null;
        }
        break;
      }
      case CLOSE: {
        PipCloseEvent event2 = (PipCloseEvent) eventObject;
        // this listener type has no implementation, so a registered listener fails the cast
        Iterator iterator = targetListeners.iterator();
        if (iterator.hasNext()) {
          ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0.m((EventListener) iterator.next());
          throw null;
        }
        break;
      }
      // Other PipEventType values are ignored.
      default:
        break;
    }
  }
}
