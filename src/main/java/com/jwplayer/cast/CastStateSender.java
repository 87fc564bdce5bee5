/*
 * Forwards player states to the web player's casting plugin as setState calls, e.g.
 * PlayerState.PLAYING becomes "playerInstance.plugins.casting.setState('playing');".
 */
package com.jwplayer.cast;

import com.jwplayer.pub.api.PlayerState;
import com.longtailvideo.jwplayer.bridge.WebPlayerBridge;

import java.util.Locale;

public final class CastStateSender {
    public final WebPlayerBridge player;

    public CastStateSender(WebPlayerBridge bridge) {
        this.player = bridge;
    }

    public final void sendState(PlayerState state) {
        // Locale.US keeps the lower-casing independent of the device locale.
        String script = "setState('" + state.name().toLowerCase(Locale.US) + "');";
        this.player.executeJavascript("playerInstance.plugins.casting.".concat(script), true, true);
    }
}
