/*
 * Assembles one ImaDaiManager from a video stream player, a logger that discards every message, a
 * new ad tracker and the SDK's shared factory. The video stream player gets its own fresh, empty
 * overlay list. The friendly obstruction list becomes the manager's controls overlays. sdkSettings
 * may be null, in which case the manager creates its own settings.
 */
package com.jwplayer.ima;

import android.content.Context;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.analytics.EventHub;
import com.jwplayer.analytics.ActiveProviderSource;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.longtailvideo.jwplayer.adapter.PlayerAdapter;
import com.longtailvideo.jwplayer.bridge.PlayerAdController;
import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;

import java.util.ArrayList;
import java.util.List;

public final class ImaDaiManagerFactory {
    public static ImaDaiManager create(Context context, LifecycleEventDispatcher lifecycleEventDispatcher, PlayerAdController playerController, EventHub eventHub, EventDispatcher firstFrameEventDispatcher, EventDispatcher playlistEventDispatcher, EventDispatcher timeEventDispatcher, ViewGroup adContainer, ActiveProviderSource contentProvider, List friendlyObstructions, ImaSdkSettings sdkSettings, PlayerAdapter playerAdapter) {
        ImaDaiManager.Logger2 logger = message -> {};
        List controlsOverlays = new ArrayList();
        ImaVideoStreamPlayer imaVideoPlayer = new ImaVideoStreamPlayer(controlsOverlays, logger, contentProvider, playlistEventDispatcher, firstFrameEventDispatcher, eventHub);

        ImaSdkFactory sdkFactory = ImaSdkFactory.getInstance();
        ImaAdTracker adTracker = new ImaAdTracker(playerAdapter);
        return new ImaDaiManager(context, lifecycleEventDispatcher, imaVideoPlayer, logger, playerController, firstFrameEventDispatcher, playlistEventDispatcher, timeEventDispatcher, adContainer, friendlyObstructions, sdkSettings, adTracker, sdkFactory);
    }
}
