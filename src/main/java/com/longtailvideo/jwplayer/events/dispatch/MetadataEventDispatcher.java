/*
 * Handles META and METADATA_CUE_PARSED events behind the ad-break filter inherited from
 * AdAwareEventHandler. Because the exempt list is empty, every metadata event is dropped while an
 * IMA DAI ad break is active. Outside a break, each case casts the posted event to its class and
 * inspects only the first listener of the set.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import androidx.appcompat.app.ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.events.MetadataCueParsedEvent;
import com.longtailvideo.jwplayer.event.type.MetaEventType;

import java.util.Iterator;
import java.util.Set;

public final class MetadataEventDispatcher extends AdAwareEventHandler {
  public MetadataEventDispatcher(final Handler handler, final PlaylistEventDispatcher playlistEventHandler, final AdEventDispatcher adEventDispatcher) {
    // An empty array leaves eventTypes with no members, so contains is false for every type and
    // suppression covers all of them.
    super(handler, playlistEventHandler, adEventDispatcher, new MetaEventType[0]);
  }

  @Override // com.longtailvideo.jwplayer.events.dispatch.AdAwareEventHandler
  public final void notifyListeners(final Enum eventType, final Set targetListeners, final Event eventObject) {
    switch ((MetaEventType) eventType) {
      case META: {
        MetaEvent event = (MetaEvent)eventObject;
        // this listener type has no implementation, so a registered listener fails the cast
        Iterator iterator = targetListeners.iterator();
        if (iterator.hasNext()) {
          // Only the first listener from the iterator reaches m; the throw that follows means no
          // later listener is visited.
          ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0.m((EventListener) iterator.next());
          throw null;
        }
        break;
      }
      case METADATA_CUE_PARSED: {
        // A posted event that is not a MetadataCueParsedEvent fails this cast before any listener
        // is touched.
        MetadataCueParsedEvent event2 = (MetadataCueParsedEvent)eventObject;
        // this listener type has no implementation, so a registered listener fails the cast
        Iterator iterator = targetListeners.iterator();
        if (iterator.hasNext()) {
          ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0.m((EventListener) iterator.next());
          throw null;
        }
        break;
      }
      // Other MetaEventType values are ignored.
      default:
        break;
    }
  }
}
