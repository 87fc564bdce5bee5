/*
 * An event that carries a SeekRange for a player, delivered to SeekRangeListener, with the range
 * stored by reference.
 */
package com.jwplayer.player.events.internal;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.ui.models.SeekRange;

public final class SeekRangeEvent extends Event {
   public final SeekRange seekRange;

   public SeekRangeEvent(JWPlayer player, SeekRange seekRange) {
      super(player);
      this.seekRange = seekRange;
   }
}
