/*
 * The callback a listener implements to receive PlayerConfigEvent notifications.
 */
package com.jwplayer.player.events.internal;

import com.jwplayer.pub.api.events.EventListener;

public interface PlayerConfigListener extends EventListener {
   void onPlayerConfig(PlayerConfigEvent playerConfigEvent);
}
