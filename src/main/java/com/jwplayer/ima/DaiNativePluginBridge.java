/*
 * Connects the web player's page script to a native IMA DAI ad manager. The constructor exposes
 * this object to the WebView as DaiNativePlugin and subscribes to player setup events, so each
 * player config updates the SDK settings. The page calls the annotated methods on a WebView
 * thread. All of them except the cue point lookup post their work to the main handler, and that is
 * the only place adsManager is created, replaced or cleared. The usual order is init, then
 * requestStream, with pause, resume and cue point lookups while a stream plays, and destroy at the
 * end. Request results go back to the page as JavaScript calls through the web player bridge.
 */
package com.jwplayer.ima;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamRequest;
import com.jwplayer.ads.ImaSettingsHelper;
import com.jwplayer.analytics.EventHub;
import com.jwplayer.analytics.ActiveProviderSource;
import com.jwplayer.api.ads.config.ImaDaiConfig;
import com.jwplayer.api.json.ImaDaiSettingsSerializer;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.FriendlyAdObstructions;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;
import com.jwplayer.player.events.internal.PlayerConfigEvent;
import com.jwplayer.setup.events.config.SetupEvents;
import com.longtailvideo.jwplayer.adapter.PlayerAdapter;
import com.longtailvideo.jwplayer.bridge.PlayerAdController;
import com.longtailvideo.jwplayer.bridge.WebPlayerBridge;
import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.event.type.SetupEventType;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class DaiNativePluginBridge implements SetupEvents.PlayerConfigListener {
    public final ViewGroup adContainer;
    public final Handler mainHandler;
    public final Context context;
    public final LifecycleEventDispatcher lifecycleDispatcher;
    public final PlayerAdController playerController;
    public final EventHub adsConfigProvider;
    public final WebPlayerBridge webPlayer;
    /**
     * Written only inside main-handler tasks (init, destroy) but read directly on the JavaScript
     * thread by getPreviousCuePointForStreamTime, hence volatile. It is null until init's task
     * runs and again after destroy.
     */
    public volatile ImaDaiManager adsManager;
    public final ImaDaiManagerFactory managerFactory;
    public final EventDispatcher firstFrameEventBus;
    public final EventDispatcher playlistEventBus;
    public final EventDispatcher timeEventBus;
    public final FriendlyAdObstructions friendlyObstructions;
    public final ActiveProviderSource adPodProvider;
    public final ImaDaiSettingsSerializer jsonSettingsParser;
    /**
     * Rebuilt on every player config and read when the init and requestStream tasks run. It is
     * null when the advertising config is not a DAI config, in which case the manager creates its
     * own settings in setupAdsLoader.
     */
    public ImaSdkSettings sdkSettings;
    public final EventDispatcher eventBus;
    public final PlayerAdapter playerAdapter;
    public final LifecycleOwner lifecycleOwner;

    public DaiNativePluginBridge(final ViewGroup adContainer, final WebView webView, final Handler mainHandler, final Context context, final LifecycleEventDispatcher lifecycleDispatcher, final PlayerAdController playerController, final EventHub adsConfigProvider, final WebPlayerBridge webPlayer, final ImaDaiManagerFactory managerFactory, final EventDispatcher firstFrameEventDispatcher, final EventDispatcher playlistEventDispatcher, final EventDispatcher timeEventDispatcher, final FriendlyAdObstructions friendlyObstructions, final ActiveProviderSource adPodProvider, final ImaDaiSettingsSerializer jsonSettingsParser, EventDispatcher eventBus, PlayerAdapter playerAdapter, LifecycleOwner lifecycleOwner) {
        this.adContainer = adContainer;
        this.mainHandler = mainHandler;
        this.context = context;
        this.lifecycleDispatcher = lifecycleDispatcher;
        this.playerController = playerController;
        this.adsConfigProvider = adsConfigProvider;
        this.webPlayer = webPlayer;
        this.managerFactory = managerFactory;
        this.firstFrameEventBus = firstFrameEventDispatcher;
        this.playlistEventBus = playlistEventDispatcher;
        this.timeEventBus = timeEventDispatcher;
        this.friendlyObstructions = friendlyObstructions;
        this.adPodProvider = adPodProvider;
        this.jsonSettingsParser = jsonSettingsParser;
        this.eventBus = eventBus;
        this.playerAdapter = playerAdapter;
        this.lifecycleOwner = lifecycleOwner;
        // The SETUP subscription is what delivers onPlayerConfig, so sdkSettings follows each new
        // player configuration.
        this.eventBus.addListener(SetupEventType.SETUP, this);
        // The interface is added from the main handler because WebView methods are meant to be
        // called on the view's own thread; page script reaches this object under the name
        // DaiNativePlugin.
        mainHandler.post(() -> {
            webView.addJavascriptInterface(this, "DaiNativePlugin");
        });
    }

    /**
     * Page script calls this on a WebView thread, so the manager is built in a posted task;
     * sdkSettings is read when that task runs, not when init is called.
     */
    @JavascriptInterface
    public final void init() {
        mainHandler.post(() -> {
            List obstructions = friendlyObstructions.getList();
            // The friendly obstruction list becomes the manager's controls overlays, which
            // setupAdsLoader registers on each display container it builds.
            adsManager = ImaDaiManagerFactory.create(context,
                    lifecycleDispatcher,
                    playerController,
                    adsConfigProvider,
                    firstFrameEventBus,
                    playlistEventBus,
                    timeEventBus,
                    adContainer,
                    adPodProvider,
                    obstructions,
                    sdkSettings,
                    playerAdapter);
        });
    }

    @JavascriptInterface
    public final void requestStream(String streamSettings, String id) {
        mainHandler.post(() -> {
            // A request that arrives before init's task has built the manager is dropped with no
            // callback to the page.
            if (adsManager == null) {
                return;
            }
            ImaDaiSettings settings = null;
            // A parse failure only prints the stack trace and leaves settings null, which takes
            // the no-ad branch below, so unparsable input plays content without ads.
            try {
                settings = jsonSettingsParser.parseJson(streamSettings);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Every request rebuilds the display container and ads loader from the current
            // settings and re-subscribes to playlist, first-frame and time events; the no-ad
            // branch removes those subscriptions again.
            adsManager.sdkSettings = sdkSettings;
            adsManager.setupAdsLoader();
            adsManager.registerListeners();
            if (settings != null) {
                final AdsLoader adsLoader = adsManager.adsLoader;
                if (adsLoader != null) {
                    // Called on the loader that setupAdsLoader has just created, before any stream
                    // is requested from it.
                    adsLoader.contentComplete();
                }
                // Reports the outcome to the page. For example, stream id abc, success true and
                // format code 2 produce finishedDaiRequest("abc", true, 'hls');. The error path in
                // ImaDaiManager passes format -1, which maps to 'other'.
                final ImaDaiManager.AdRequestCallback adRequestCallback = new ImaDaiManager.AdRequestCallback() {
                    @Override
                    public final void onRequestFinished(AdRequestResult adRequestResult) {
                        // JSONObject.quote escapes the id and wraps it in double quotes so it
                        // forms a valid JavaScript string literal; a null id becomes the quoted
                        // text null.
                        StringBuilder experienceRequestString = (new StringBuilder("playerInstance.plugins.daiPluginSdk.finishedDaiRequest(")).append(JSONObject.quote(String.valueOf(adRequestResult.streamId))).append(", ").append(adRequestResult.success).append(", ").append("'");
                        String format;
                        switch(adRequestResult.streamFormat) {
                            case 0:
                                format = "ism";
                                break;
                            case 1:
                                format = "mpd";
                                break;
                            case 2:
                                format = "hls";
                                break;
                            default:
                                format = "other";
                        }

                        webPlayer.runJavascript((experienceRequestString).append(format).append("');").toString(), true, true);
                    }
                };
                // A stream manager left over from an earlier request is destroyed so its ad events
                // stop reaching the manager.
                if (adsManager.streamManager != null) {
                    adsManager.streamManager.destroy();
                    adsManager.streamManager = null;
                }
                // Removing before adding keeps the manager registered exactly once, even if it was
                // already a listener.
                adsLoader.removeAdErrorListener(adsManager);
                adsLoader.removeAdsLoadedListener(adsManager);
                adsLoader.addAdErrorListener(adsManager);
                adsLoader.addAdsLoadedListener(adsManager);
                StreamRequest request = null;
                // An asset key selects a live request and takes precedence over CMS and video ids.
                // A VOD request needs both a CMS id and a video id; with neither, no request is
                // built.
                if (settings.getAssetKey() != null) {
                    request = adsManager.sdkFactory.createLiveStreamRequest(settings.getAssetKey(), settings.getApiKey());
                } else if (settings.getCmsId() != null && settings.getVideoId() != null) {
                    request = adsManager.sdkFactory.createVodStreamRequest(settings.getCmsId(), settings.getVideoId(), settings.getApiKey());
                }
                if (request != null) {
                    // Any stream type other than DASH, including null, requests HLS.
                    if (settings.getStreamType() == ImaDaiSettings.StreamType.DASH) {
                        request.setFormat(StreamRequest.StreamFormat.DASH);
                    } else {
                        request.setFormat(StreamRequest.StreamFormat.HLS);
                    }
                    if (settings.getAdTagParameters() != null) {
                        request.setAdTagParameters(settings.getAdTagParameters());
                    }
                }

                // Without a request, the page is told at once that the request failed, using the
                // id it passed in.
                if (request == null) {
                    webPlayer.runJavascript("playerInstance.plugins.daiPluginSdk.finishedDaiRequest(" + JSONObject.quote(String.valueOf(id)) + ", false, 'other');", true, true);
                    return;
                }
                // streamId and requestCallback are stored after the request is sent; onAdError
                // reads them to report a failure. The video stream player receives the same
                // callback as its seek listener.
                adsLoader.requestStream(request);
                adsManager.streamId = id;
                adsManager.requestCallback = adRequestCallback;
                adsManager.videoStreamPlayer.seekListener = adRequestCallback;
            } else {
                // With no ad settings: end any ad break, detach the loader, drop the player event
                // subscriptions added above, and let the controller start content.
                adsManager.adBreakActive = false;
                if (adsManager.adsLoader != null) {
                    adsManager.adsLoader.contentComplete();
                    adsManager.adsLoader.removeAdErrorListener(adsManager);
                    adsManager.adsLoader.removeAdsLoadedListener(adsManager);
                }
                adsManager.unregisterListeners();
                adsManager.playerController.onContentReady();
            }
        });

    }

    /**
     * Runs synchronously on the calling thread and returns straight to JavaScript. An empty string
     * means there is no manager, no earlier cue point, or that cue point has already played.
     */
    @JavascriptInterface
    public final String getPreviousCuePointForStreamTime(int time) {
        ImaDaiManager manager = adsManager;
        return manager != null ? manager.getPreviousCuePointJson(time) : "";
    }

    /**
     * Releases the SDK objects and clears adsManager, so later calls do nothing until init runs
     * again.
     */
    @JavascriptInterface
    public final void destroy() {
        mainHandler.post(() -> {
            if (adsManager != null) {
                adsManager.release();
                adsManager = null;
            }
        });
    }

    /**
     * Both resumeAd and pauseAd delegate to the manager's lifecycle handlers, which act only while
     * an ad break is active.
     */
    @JavascriptInterface
    public final void resumeAd() {
        mainHandler.post(() -> {
            if (adsManager != null) {
                adsManager.onResume();
            }
        });
    }

    @JavascriptInterface
    public final void pauseAd(boolean bool) {
        mainHandler.post(() -> {
            if (adsManager != null) {
                adsManager.onPause();
            }
        });
    }

    /**
     * sdkSettings is cleared first so that a config without DAI advertising leaves it null rather
     * than keeping settings from an earlier config.
     */
    @Override
    public final void onPlayerConfig(PlayerConfigEvent event) {
        sdkSettings = null;
        PlayerConfig playerConfig = event.playerConfig;
        if(playerConfig.getAdvertisingConfig() instanceof ImaDaiConfig){
            ImaDaiConfig imaDaiConfig = (ImaDaiConfig) playerConfig.getAdvertisingConfig();
            sdkSettings = ImaSettingsHelper.createSettings(ImaSdkFactory.getInstance(), imaDaiConfig.settings);
        } else {
            playerConfig.getAdvertisingConfig();
        }
    }
}
