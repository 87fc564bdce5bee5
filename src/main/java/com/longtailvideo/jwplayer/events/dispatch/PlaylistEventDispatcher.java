/*
 * Routes PLAYLIST, PLAYLIST_ITEM and PLAYLIST_COMPLETE events to onPlaylist, onPlaylistItem and
 * onPlaylistComplete respectively. Ad-aware dispatchers register themselves here for
 * PLAYLIST_ITEM, so delivering that type also clears their ad-break state. This dispatcher
 * suppresses nothing itself.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlaylistCompleteListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlaylistItemListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlaylistListener;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;

import java.util.Set;

public final class PlaylistEventDispatcher extends BaseEventDispatcher {
  public PlaylistEventDispatcher(final Handler handler) {
    super(handler);
  }

  @Override // com.longtailvideo.jwplayer.events.dispatch.BaseEventDispatcher
  public final void dispatch(final Enum eventType, final Set targetListeners, final Event eventObject) {
    switch ((PlaylistEventType) eventType) {
      case PLAYLIST:
        PlaylistEvent event = (PlaylistEvent)eventObject;
        for (EventListener listener : (Set<EventListener>) targetListeners) {
          ((VideoPlayerEvents$OnPlaylistListener)listener).onPlaylist(event);
        }
        break;
      // Among the receivers are the AdAwareEventHandler instances built with this dispatcher; each
      // resets inAdBreak to false, which lets all of their event types through again.
      case PLAYLIST_ITEM:
        PlaylistItemEvent event2 = (PlaylistItemEvent)eventObject;
        // CopyOnWriteArraySet iterates in insertion order, so listeners registered earlier see the
        // new item first.
        for (EventListener listener : (Set<EventListener>) targetListeners) {
          ((VideoPlayerEvents$OnPlaylistItemListener)listener).onPlaylistItem(event2);
        }
        break;
      case PLAYLIST_COMPLETE:
        PlaylistCompleteEvent event3 = (PlaylistCompleteEvent)eventObject;
        for (EventListener listener : (Set<EventListener>) targetListeners) {
          ((VideoPlayerEvents$OnPlaylistCompleteListener) listener).onPlaylistComplete(event3);
        }
        break;
      // Other PlaylistEventType values are ignored.
      default:
        break;
    }
  }
}
