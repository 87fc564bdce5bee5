/*
 * Runs one IMA DAI stream session: it builds the SDK display container and ads loader, receives
 * the loaded stream manager, and routes its ad events and errors to the ad tracker and player
 * controller. The bridge drives requests through the public fields, and app lifecycle observers
 * pause, resume or release the session. onAdEvent is the hub. It drops repeated play-state events,
 * tracks whether an ad break is active, derives pre, mid or post from cue points when an event has
 * no ad, and refreshes timeline markers. Playlist, first-frame and time subscriptions are added
 * and removed in pairs by registerListeners and unregisterListeners.
 */
package com.jwplayer.ima;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnDestroyObserver;
import com.jwplayer.lifecycle.OnPauseObserver;
import com.jwplayer.lifecycle.OnResumeObserver;
import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.markers.CueMarker;
import com.longtailvideo.jwplayer.bridge.PlayerAdController;
import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.event.type.SeekEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImaDaiManager implements AdErrorEvent.AdErrorListener, AdEvent.AdEventListener, AdsLoader.AdsLoadedListener, OnResumeObserver, OnPauseObserver, OnDestroyObserver, VideoPlayerEvents.OnFirstFrameListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnTimeListener {
    public final ImaSdkFactory sdkFactory;
    public ImaVideoStreamPlayer videoStreamPlayer;
    public final Context context;
    public PlayerAdController playerController;

    public AdsLoader adsLoader;
    public StreamManager streamManager;
    public final ViewGroup adContainer;
    public final EventDispatcher firstFrameEventBus;
    public final EventDispatcher playlistEventBus;
    public final EventDispatcher timeEventBus;
    public StreamDisplayContainer displayContainer;

    public ImaDaiManager.Logger2 logger;
    public ImaSdkSettings sdkSettings;
    public List controlsOverlays;
    public final ImaAdTracker adEventTracker;
    public String streamId;
    public AdRequestCallback requestCallback;
    /**
     * Latest playback time; onAdEvent uses it to place an ad break among the cue points when the
     * event carries no ad.
     */
    public TimeEvent lastTimeEvent;
    public final String adPositionKey = "adposition";
    public final String empty = "";
    /**
     * True between AD_BREAK_STARTED and AD_BREAK_ENDED; the lifecycle pause and resume handlers
     * act only while it is set.
     */
    public boolean adBreakActive = false;
    /**
     * Last non-progress event handled, used to drop repeated play-state events; release clears it
     * so a new stream starts unfiltered.
     */
    public AdEvent lastAdEvent = null;

    public ImaDaiManager(Context context, LifecycleEventDispatcher lifecycleDispatcher, ImaVideoStreamPlayer videoStreamPlayer, Logger2 logger, PlayerAdController playerController, EventDispatcher firstFrameEventBus, EventDispatcher playlistEventBus, EventDispatcher timeEventBus, ViewGroup adContainer, List controlsOverlays, ImaSdkSettings sdkSettings, ImaAdTracker adEventTracker, ImaSdkFactory sdkFactory) {
        this.context = context;
        this.playerController = playerController;
        this.firstFrameEventBus = firstFrameEventBus;
        this.playlistEventBus = playlistEventBus;
        this.timeEventBus = timeEventBus;
        this.adContainer = adContainer;
        this.sdkSettings = sdkSettings;
        this.sdkFactory = sdkFactory;
        this.videoStreamPlayer = videoStreamPlayer;
        this.logger = logger;
        // This runs before controlsOverlays is assigned, so the first display container registers
        // no overlays; loaders rebuilt through requestStream do register them.
        this.setupAdsLoader();
        this.adEventTracker = adEventTracker;
        this.controlsOverlays = controlsOverlays;
        // App resume, pause and destroy drive onResume, onPause and release.
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        this.registerListeners();
    }

    @Override
    public final void onDestroy() {
        this.release();
    }

    /**
     * Each call creates a new display container and ads loader and replaces both fields; callers
     * attach the loader listeners themselves. If no settings were given, or their language is
     * empty, the language becomes the device locale in lower case, for example en_us.
     */
    public final void setupAdsLoader() {
        if (this.sdkSettings == null) {
            this.sdkSettings = this.sdkFactory.createImaSdkSettings();
            this.sdkSettings.setLanguage(this.context.getResources().getConfiguration().locale.toString().toLowerCase(Locale.US));
        }

        if (this.sdkSettings.getLanguage() == null || this.sdkSettings.getLanguage().isEmpty()) {
            this.sdkSettings.setLanguage(this.context.getResources().getConfiguration().locale.toString().toLowerCase(Locale.US));
        }

        this.sdkSettings.setPlayerType("DAISamplePlayer");
        this.displayContainer = this.sdkFactory.createStreamDisplayContainer();
        this.displayContainer.setVideoStreamPlayer(this.videoStreamPlayer);
        this.displayContainer.setAdContainer(this.adContainer);
        List overlays = this.controlsOverlays;
        if (overlays != null) {
            Iterator iterator = overlays.iterator();

            while(iterator.hasNext()) {
                this.displayContainer.registerVideoControlsOverlay((View)iterator.next());
            }
        }

        this.adsLoader = this.sdkFactory.createAdsLoader(this.context, this.sdkSettings, this.displayContainer);
    }

    /**
     * Reports the error, then finishes any pending request as failed with stream format -1, which
     * the bridge maps to 'other'. The callback is then cleared so each request is answered only
     * once.
     */
    @Override
    public final void onAdError(AdErrorEvent event) {
        this.adEventTracker.reportAdError(event);
        String message = String.format("Error: %s\n", event.getError().getMessage());

        ImaDaiManager.Logger2 currentLogger;
        if ((currentLogger = this.logger) != null) {
            currentLogger.log(message);
        }

        if ((currentLogger = this.logger) != null) {
            currentLogger.log("Playing fallback Url\n");
        }

        AdRequestCallback callback = this.requestCallback;
        if (callback != null) {
            callback.onRequestFinished(new AdRequestResult(this.streamId, false, -1));
            this.requestCallback = null;
        }

    }

    @Override
    public final void onTime(TimeEvent event) {
        this.lastTimeEvent = event;
    }

    @Override
    public final void onAdEvent(AdEvent event) {
        // Content progress is read before filtering because the tracker uses it to name the ad
        // position.
        VideoProgressUpdate contentProgress = this.displayContainer.getVideoStreamPlayer().getContentProgress();

        // Ignore play-state events that repeat the last reported state
        if (this.lastAdEvent != null && (event.getType() == AdEventType.PAUSED || event.getType() == AdEventType.RESUMED || event.getType() == AdEventType.STARTED)){
            // For example, PAUSED after PAUSED is dropped, STARTED after RESUMED is dropped, and
            // PAUSED after STARTED passes. Any other stored event type in between resets the
            // filter.
            if (event.getType() == this.lastAdEvent.getType()) return;
            if ((event.getType() == AdEventType.STARTED || event.getType() == AdEventType.RESUMED ) && (this.lastAdEvent.getType() == AdEventType.STARTED || this.lastAdEvent.getType() == AdEventType.RESUMED )) return;
        }

        switch (event.getType()) {
            default:
                break;
            case CLICKED:
                // A click pauses content with a click-through reason, and the tracker reports the
                // following PAUSED the same way.
                this.playerController.pause(PauseReason.CLICK_THROUGH);
                break;
            case AD_BREAK_STARTED:
                this.adBreakActive = true;
                break;
            case AD_BREAK_ENDED:
                this.adBreakActive = false;
        }

        ImaAdTracker tracker = this.adEventTracker;
        StreamManager manager = this.streamManager;
        Ad ad = event.getAd();

        // Without an ad, derive the ad position from the cue point around the current playback time
        Map adPositionData = null;
        if (ad == null && this.lastTimeEvent != null) {
            List cuePoints = this.streamManager.getCuePoints();
            Map positions = new HashMap();
            if (!cuePoints.isEmpty()) {
                // The position is truncated to whole seconds, and so are the cue point bounds it
                // is compared with.
                int position = (int)this.lastTimeEvent.getPosition();
                Iterator iterator = cuePoints.iterator();

                CuePoint currentPoint;
                // Finds the first cue point whose whole-second range contains the position. If
                // none does, currentPoint ends as null and no position data is sent.
                do {
                    if (!iterator.hasNext()) {
                        currentPoint = null;
                        break;
                    }

                    currentPoint = (CuePoint)iterator.next();
                } while (position < (int)currentPoint.getStartTime() || position > (int)currentPoint.getEndTime());

                if (currentPoint != null) {
                    int startTime = (int)currentPoint.getStartTime();
                    CuePoint lastPoint = (CuePoint)cuePoints.get(cuePoints.size() - 1);
                    // With cue points 0-30, 60-90 and 300-330: position 65 matches 60-90, whose
                    // start is neither 0 nor inside the last point's range, so mid. Position 10
                    // gives pre and 310 gives post.
                    if (startTime == 0) {
                        positions.put("adposition", "pre");
                    } else if (startTime >= (int)lastPoint.getStartTime() && startTime <= (int)lastPoint.getEndTime()) {
                        positions.put("adposition", "post");
                    } else {
                        positions.put("adposition", "mid");
                    }
                    adPositionData = positions;
                }
            } else {
                // A stream with no cue points at all is treated as a preroll.
                positions.put("adposition", "pre");
                adPositionData = positions;
            }
        }

        tracker.trackAdEvent(event, contentProgress, manager, adPositionData);
        // When the cue points change, the timeline markers on the player controller are rebuilt
        // from the stream manager's current list.
        if (event.getType() == AdEventType.CUEPOINTS_CHANGED) {
            PlayerAdController controller;
            if ((controller = this.playerController) != null) {
                sendCuePointMarkers(controller, this.streamManager.getCuePoints());
            }

        }
        // Progress events are not stored, so they never break the duplicate filter between a
        // play-state event and its repeat.
        if(event.getType() != AdEventType.AD_PROGRESS) {
            this.lastAdEvent = event;
        }
    }

    @Override
    public final void onResume() {
        // Acts only during an ad break. It restarts the content player, marks the ad state as
        // playing, then sends a synthetic RESUMED through onAdEvent so the duplicate filter and
        // the tracker handle it like an SDK event.
        if (this.adEventTracker != null && this.videoStreamPlayer != null) {
            if (this.adBreakActive) {
                this.videoStreamPlayer.contentPlayer.resume();
                this.videoStreamPlayer.adState.setPlaying(true);
                final AdEventType eventType = AdEventType.RESUMED;
                this.onAdEvent(new AdEvent() {
                    @Override
                    public final AdEventType getType() {
                        return eventType;
                    }

                    @Override
                    public final Ad getAd() {
                        // The ad is looked up from the current stream manager only when the
                        // tracker asks for it.
                        return ImaDaiManager.this.streamManager.getCurrentAd();
                    }

                    @Override
                    public final Map getAdData() {
                        return null;
                    }
                });
                this.adEventTracker.adPlaying = true;
            }
        }
    }

    @Override
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        // Listeners are attached before init so the stream manager's events and errors reach this
        // manager from the start.
        this.streamManager = event.getStreamManager();
        this.streamManager.addAdErrorListener(this);
        this.streamManager.addAdEventListener(this);
        this.streamManager.init();
    }

    /**
     * Builds one marker per cue point, skipping any that start at 0, which are prerolls; the
     * marker's first field is the start time as text, for example 30.0 for a break at 30 seconds.
     * A null list leaves the existing markers unchanged.
     */
    public static void sendCuePointMarkers(PlayerAdController playerAdController, List list) {
        ArrayList markers = new ArrayList();
        if (list != null) {
            for(int index = 0; index < list.size(); ++index) {
                CuePoint cuePoint = (CuePoint)list.get(index);
                if (cuePoint.getStartTime() != 0.0D) {
                    double startTime = cuePoint.getStartTime();
                    CueMarker marker = new CueMarker(Double.toString(startTime), null, "Advertisement", "ads");
                    markers.add(marker);
                }
            }

            playerAdController.setCueMarkers(markers);
        }
    }

    /**
     * The bridge sets this for each stream request; onAdError fires it once with success false.
     */
    public interface AdRequestCallback {
        void onRequestFinished(AdRequestResult result);
    }

    public interface Logger2 {
        void log(String message);
    }

    @Override
    public final void onPause() {
        // adPlaying is cleared before the synthetic PAUSED so that progress reports stop
        // immediately; the tracker clears it again when it handles the event.
        if (this.adEventTracker != null && this.videoStreamPlayer != null && this.adBreakActive) {
            this.adEventTracker.adPlaying = false;
            final AdEventType eventType = AdEventType.PAUSED;
            this.onAdEvent(new AdEvent() {
                @Override
                public final AdEventType getType() {
                    return eventType;
                }

                @Override
                public final Ad getAd() {
                    return ImaDaiManager.this.streamManager.getCurrentAd();
                }

                @Override
                public final Map getAdData() {
                    return null;
                }
            });
        }
    }

    /**
     * A new playlist item and a first frame both tell the controller that content is ready.
     */
    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        this.playerController.onContentReady();
    }

    @Override
    public final void onFirstFrame(FirstFrameEvent event) {
        this.playerController.onContentReady();
    }

    /**
     * Returns {"start":s,"end":e} for the cue point before the given stream time in seconds. It
     * returns an empty string when there is no stream manager, no such cue point, or that cue
     * point has already played.
     */
    public final String getPreviousCuePointJson(int streamTime) {
        if (this.streamManager == null) {
            return "";
        } else {
            CuePoint cuePoint;
            if ((cuePoint = this.streamManager.getPreviousCuePointForStreamTime((double)streamTime)) != null && !cuePoint.isPlayed()) {
                JSONObject json = new JSONObject();

                try {
                    json.put("start", cuePoint.getStartTime());
                    json.put("end", cuePoint.getEndTime());
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }

                return json.toString();
            } else {
                return "";
            }
        }
    }

    /**
     * The loader is told content is complete, detached and released, and then the stream manager
     * is destroyed. The fields are nulled so a repeated release skips them, and player event
     * subscriptions and the video stream player's listeners are removed as well.
     */
    public final void release() {
        this.adBreakActive = false;
        if (this.adsLoader != null) {
            this.adsLoader.contentComplete();
            this.adsLoader.removeAdErrorListener(this);
            this.adsLoader.removeAdsLoadedListener(this);
            this.adsLoader.release();
            this.adsLoader = null;
        }

        if (this.streamManager != null) {
            this.streamManager.destroy();
            this.streamManager = null;
        }
        this.unregisterListeners();
        if(this.videoStreamPlayer != null){
            this.videoStreamPlayer.eventBus.removeListeners(this.videoStreamPlayer);
        }
        this.lastAdEvent = null;
    }

    /**
     * Pairs with unregisterListeners; the bridge calls both around each stream request.
     */
    public final void registerListeners() {
        this.playlistEventBus.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.firstFrameEventBus.addListener(PlaybackEventType.FIRST_FRAME, this);
        this.timeEventBus.addListener(SeekEventType.TIME, this);
    }

    public final void unregisterListeners() {
        this.playlistEventBus.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.firstFrameEventBus.removeListener(PlaybackEventType.FIRST_FRAME, this);
        this.timeEventBus.removeListener(SeekEventType.TIME, this);
    }
}
