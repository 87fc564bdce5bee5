/*
 * Builds the three player providers that the web page drives, each with its own player and
 * supporting parts. createProviders calls createProvider three times with identical shared inputs
 * and pairs each resulting ProviderAdapter with a ProviderWebBridge given its index. It returns
 * the adapters in index order. createProvider wires the primary and secondary event dispatchers
 * into each provider's parts. It appends two entries per provider to the caller's componentList,
 * so that list grows by six.
 */
package com.jwplayer.setup;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import com.jwplayer.api.json.JsonHelperFactory;
import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.core.analytics.ProviderSelector;
import com.jwplayer.core.analytics.ProviderState;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.ExoPlayerSettings;
import com.jwplayer.pub.api.media.captions.CaptionTextConverter;
import com.jwplayer.pub.api.offline.OfflineDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.bridge.PlayerEvents;
import com.longtailvideo.jwplayer.bridge.PlayerSession;
import com.longtailvideo.jwplayer.bridge.SeekTimeUpdater;
import com.longtailvideo.jwplayer.bridge.js.config.Dispatchers;
import com.longtailvideo.jwplayer.events.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.bridge.js.events.TimeEventDispatcher;
import com.longtailvideo.jwplayer.bridge.media.MediaProvider;
import com.longtailvideo.jwplayer.bridge.providers.ProviderAdapter;
import com.longtailvideo.jwplayer.bridge.providers.ProviderWebBridge;
import com.longtailvideo.jwplayer.configuration.ConfigHolder;
import com.longtailvideo.jwplayer.metadata.MetadataCueQueue;
import com.longtailvideo.jwplayer.metadata.MetadataDispatcher;
import com.longtailvideo.jwplayer.metadata.cues.MetadataHandler;
import com.longtailvideo.jwplayer.metadata.TimedMetadataScheduler;
import com.longtailvideo.jwplayer.metadata.cues.util.TimeSource;
import com.longtailvideo.jwplayer.player.ExoPlayerInstance;
import com.longtailvideo.jwplayer.player.surface.VideoSurfaceManager;
import com.longtailvideo.jwplayer.utils.datasource.DataSourceFactory;

import java.util.ArrayList;
import java.util.List;

public final class ProviderFactory {

    public static List createProviders(LifecycleEventDispatcher lifecycleEventDispatcher,
                                       WebView webView,
                                       Handler handler, Context context,
                                       JWPlayerView jwPlayerView, ExoPlayerSettings config,
                                       Dispatchers.Bundle dispatchers, PlayerSession playerSession,
                                       MetadataDispatcher metadataDispatcher,
                                       ConfigHolder configHolder,
                                       MetadataHandler provider,
                                       boolean isOly,
                                       List componentList,
                                       PlayerEvents playerEvents,
                                       ProviderSelector providerSelector,
                                       SeekEventDispatcher seekEventDispatcher,
                                       MediaProvider mediaProvider,
                                       OfflineDelegate offlineDelegate) {

        // The index i (0, 1, 2) is the only thing that differs between iterations, and it goes
        // only to the bridge.
        List arrayList = new ArrayList(3);
        for (int i = 0; i < 3; i++) {
            ProviderAdapter providerAdapter =
                    createProvider(lifecycleEventDispatcher, handler, context, jwPlayerView, config,
                            dispatchers, playerSession, metadataDispatcher, configHolder, provider,
                            isOly, componentList, playerEvents, providerSelector, seekEventDispatcher,
                            mediaProvider, offlineDelegate);
            // The bridge gets the handler, this adapter, its index and the WebView; the returned
            // list holds only the adapters.
            new ProviderWebBridge(handler, providerAdapter, i, webView);
            arrayList.add(providerAdapter);
        }
        return arrayList;
    }

    public static ProviderAdapter createProvider(
            LifecycleEventDispatcher lifecycleEventDispatcher, Handler handler, Context context,
            JWPlayerView jwPlayerView, ExoPlayerSettings config,
            Dispatchers.Bundle dispatchers, PlayerSession playerSession,
            MetadataDispatcher metadataDispatcher, ConfigHolder configHolder,
            MetadataHandler metadataHandler,
            boolean isOly,
            List componentList, PlayerEvents playerEvents,
            ProviderSelector activeSelectableProvider,
            SeekEventDispatcher seekEventDispatcher,
            MediaProvider mediaProvider, OfflineDelegate offlineDelegate) {

        PlaylistItemJsonHelper playlistItemJsonHelper =
                JsonHelperFactory.providePlaylistItemJsonHelperInstance();
        // This factory and the objects below are created per call, so the three providers share
        // none of them. They share only what is passed in, such as the handler, session,
        // dispatchers and config holder.
        DataSourceFactory dataSourceFactory = new DataSourceFactory(context);

        // Time events come from both the primary and secondary dispatchers, but playback, seek and
        // error events come only from the primary one.
        SeekTimeUpdater seekTimeUpdater = new SeekTimeUpdater(
                handler,
                new TimeEventDispatcher[]{dispatchers.primary.timeEvents, dispatchers.secondary.timeEvents},
                dispatchers.primary.playbackEvents, dispatchers.primary.seekEvents,
                dispatchers.primary.errorEvents
        );

        VideoSurfaceManager videoSurfaceManager =
                new VideoSurfaceManager(context, jwPlayerView, handler,
                        playerSession);

        // The cue queue must exist before the scheduler, which takes it as an input; it listens to
        // both primary and secondary metadata events.
        MetadataCueQueue metadataCueQueue =
                new MetadataCueQueue(dispatchers.primary.metadataEvents, dispatchers.secondary.metadataEvents,
                        dispatchers.primary.mediaEvents, dispatchers.primary.errorEvents,
                        dispatchers.primary.seekEvents);

        TimedMetadataScheduler timedMetadataScheduler =
                new TimedMetadataScheduler(dispatchers.primary.cueEvents, dispatchers.primary.timeEvents,
                        metadataCueQueue, metadataHandler,
                        new TimeSource());
        // componentList receives the scheduler first and the adapter last, two entries per call.
        componentList.add(timedMetadataScheduler);

        // The player reuses the surface manager built above and takes its player config from the
        // config holder.
        ExoPlayerInstance player = new ExoPlayerInstance(context, lifecycleEventDispatcher,
                jwPlayerView, handler, playerSession, config, dispatchers.primary.playbackEvents,
                dispatchers.primary.bufferEvents, dispatchers.primary.stateEvents,
                videoSurfaceManager, configHolder.playerConfig, offlineDelegate);

        // The caption converter and the provider state are also fresh per provider.
        CaptionTextConverter captionTextConverter = new CaptionTextConverter();

        ProviderState providerState = new ProviderState();

        // The adapter receives the inverted isOly flag, the scheduler, cue queue, seek updater and
        // player built above, and the selector passed in as activeSelectableProvider.
        ProviderAdapter providerAdapter =
                new ProviderAdapter(dataSourceFactory, lifecycleEventDispatcher,
                        handler, player, playerSession, dispatchers.general.setupEvents, configHolder,
                        timedMetadataScheduler, dispatchers.general.playlistEvents,
                        dispatchers.general.controlEvents, playlistItemJsonHelper, metadataDispatcher, !isOly,
                        mediaProvider, captionTextConverter, dispatchers.primary.captionEvents,
                        dispatchers.secondary.captionEvents, seekTimeUpdater,
                        playerEvents, providerState, activeSelectableProvider, seekEventDispatcher,
                        metadataCueQueue);
        componentList.add(providerAdapter);
        // The adapter is both returned and registered in componentList, so the caller holds it in
        // two places.
        return providerAdapter;
    }
}
