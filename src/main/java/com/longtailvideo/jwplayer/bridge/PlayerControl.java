/*
 * Declares player queries for state, position, duration, readiness, fullscreen and mute, plus
 * config access and reset.
 */
package com.longtailvideo.jwplayer.bridge;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;

public interface PlayerControl {

    PlayerState getState();

    void setConfig(PlayerConfig config);

    double getPosition();

    boolean isReady();

    void reset();

    double getDuration();

    boolean isFullscreen();

    boolean isMuted();

    PlayerConfig getConfig();
}
