/*
 * Defines two internal event types. Each one pairs the name returned by getName with the listener
 * interface returned by getListenerClass, so a dispatcher can route each event to listeners of the
 * matching type.
 */
package com.jwplayer.player.events.internal;

import com.longtailvideo.jwplayer.event.type.EventType2;

public enum PlayerEventType implements EventType2 {
   SEEK_RANGE("seekRange", SeekRangeListener.class),
   PLAYLIST_ITEM_TRANSITION("playlistItemTransition", PlaylistItemTransitionListener.class);

   public String name;
   public Class listenerType;

   private PlayerEventType(String name, Class listenerType) {
      this.name = name;
      this.listenerType = listenerType;
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final Class getListenerClass() {
      return this.listenerType;
   }
}
