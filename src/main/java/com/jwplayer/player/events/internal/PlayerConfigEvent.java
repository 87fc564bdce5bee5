/*
 * An event that carries the PlayerConfig for a player, delivered through PlayerConfigListener,
 * with the config stored by reference.
 */
package com.jwplayer.player.events.internal;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.Event;

public final class PlayerConfigEvent extends Event {
   public final PlayerConfig playerConfig;

   public PlayerConfigEvent(JWPlayer player, PlayerConfig playerConfig) {
      super(player);
      this.playerConfig = playerConfig;
   }
}
