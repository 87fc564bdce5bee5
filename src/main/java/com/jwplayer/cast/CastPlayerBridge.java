/*
 * Connects a WebView's JavaScript casting plugin with a Google Cast session, exposing itself to
 * script as NativeCastProvider. Methods marked @JavascriptInterface are invoked off the UI thread,
 * so commands are posted to the handler, and queries block through MainThreadCall until the
 * handler thread returns a value. attachClient must run whenever a remote client becomes
 * available: it swaps the media callback, loads captions, tells the script loading is complete and
 * arms a one-time seek range publication on the next play. Seek results and playback rate changes
 * are reported back by evaluating functions under playerInstance.plugins.casting.
 */
package com.jwplayer.cast;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.Status;
import com.jwplayer.api.json.MediaSourceSerializer;
import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.ui.models.SeekRange;
import com.jwplayer.player.events.internal.PlayerEventType;
import com.jwplayer.player.events.internal.SeekRangeEvent;
import com.longtailvideo.jwplayer.bridge.PlayerConfig2;
import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdEventType;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.core.media.MediaProvider;
import com.longtailvideo.jwplayer.util.MainThreadCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CastPlayerBridge implements VideoPlayerEvents.OnPlayListener, AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, JWPlayer.PlayerInitializationListener {
    /**
     * Passed to every CaptionTrackManager that attachClient creates.
     */
    public final CaptionTrackConverter castSource;
    public final CastStateSender jsBridge;
    public final Handler handler;
    public final CastContext castContext;
    public final PlaylistItemJsonHelper jsonHelper;
    /**
     * Null until the first attachClient, and replaced on each later attach; seek and SeekTask
     * write its loaded flag.
     */
    public CastMediaCallback mediaCallback;
    public final EventDispatcher mediaEventDispatcher;
    public final EventDispatcher playerEventDispatcher;
    public final EventDispatcher adEventDispatcher;
    public final EventDispatcher uiEventDispatcher;
    public final EventDispatcher playbackEventDispatcher;
    /**
     * Set by onPlayerInitialized; attachClient hands it to the media callback and caption loading,
     * so an attach before initialization passes null.
     */
    public JWPlayer player;
    // Set once a client is attached; the next play event then publishes the seek range
    public boolean seekRangePending;
    public CaptionTrackManager captionTrackManager;
    public final MediaProvider mediaProvider;
    public final PlayerConfig2 playerConfig;
    /**
     * The most recent SeekTask, kept so the next seek can cancel it before it runs.
     */
    public Runnable pendingSeek;

    /**
     * Static accessors that let the inner SeekTask reach the bridge's callback and script sender.
     */
    public static CastMediaCallback getMediaCallback(CastPlayerBridge bridge) {
        return bridge.mediaCallback;
    }

    public static CastStateSender getJsBridge(CastPlayerBridge bridge) {
        return bridge.jsBridge;
    }

    public CastPlayerBridge(CastContext castContext, CastStateSender jsBridge, Handler handler, PlaylistItemJsonHelper jsonHelper, CaptionTrackConverter castSource, EventDispatcher mediaEventDispatcher, EventDispatcher playerEventDispatcher, EventDispatcher adEventDispatcher, EventDispatcher uiEventDispatcher, EventDispatcher playbackEventDispatcher, MediaProvider mediaProvider, WebView webView, PlayerConfig2 playerConfig) {
        this.castContext = castContext;
        this.jsBridge = jsBridge;
        this.handler = handler;
        this.jsonHelper = jsonHelper;
        this.castSource = castSource;
        this.mediaEventDispatcher = mediaEventDispatcher;
        this.playerEventDispatcher = playerEventDispatcher;
        this.adEventDispatcher = adEventDispatcher;
        this.uiEventDispatcher = uiEventDispatcher;
        this.playbackEventDispatcher = playbackEventDispatcher;
        // Registration happens in the constructor, so ad break and play events reach this bridge
        // from the start.
        adEventDispatcher.addListener(AdEventType.AD_BREAK_START, this);
        adEventDispatcher.addListener(AdEventType.AD_BREAK_END, this);
        playbackEventDispatcher.addListener(PlaybackEventType.PLAY, this);
        this.mediaProvider = mediaProvider;
        this.playerConfig = playerConfig;
        // Posted rather than called directly, so the WebView is touched on the handler's thread.
        handler.post(() -> webView.addJavascriptInterface(CastPlayerBridge.this, "NativeCastProvider"));
    }

    public final void attachClient(RemoteMediaClient client) {
        // The previous callback is detached from its client first, so the old client stops
        // delivering status and progress into the bridge after a switch.
        CastMediaCallback previous = this.mediaCallback;
        if (previous != null) {
            previous.remoteClient.unregisterCallback(previous);
            previous.remoteClient.removeProgressListener(previous);
        }

        this.mediaCallback = new CastMediaCallback(this.castContext, client, this.jsBridge, this.mediaEventDispatcher, this.playerEventDispatcher, new CastSupport(), this.player);
        this.captionTrackManager = new CaptionTrackManager(this, this.castSource, this.mediaProvider);
        // Missing media info or status falls back to an empty track list and no active ids, so
        // captions load with nothing selected.
        List tracks = client.getMediaInfo() != null && client.getMediaInfo().getMediaTracks() != null ? client.getMediaInfo().getMediaTracks() : new ArrayList();
        long[] trackIds = client.getMediaStatus() != null && client.getMediaStatus().getActiveTrackIds() != null ? client.getMediaStatus().getActiveTrackIds() : new long[0];
        this.captionTrackManager.loadCaptions(this.player, tracks, trackIds);
        CastStateSender state = this.jsBridge;
        String script = "loadComplete();";
        state.player.evaluateScript("playerInstance.plugins.casting.".concat(script), true, true);
        // With autostart off, the script is told the player is paused, since playback will not
        // begin by itself.
        if (!this.playerConfig.autostart) {
            this.jsBridge.sendState(PlayerState.PAUSED);
        }

        // Consumed by onPlay, which publishes the seek range once for this client.
        this.seekRangePending = true;
    }

    public final void loadMediaItem(String json, boolean autoPlay, int startIndex, long startPosition) {
        PlaylistItem item = null;

        // A parse failure is logged by printStackTrace and leaves item null, so the session lookup
        // below is skipped.
        try {
            item = this.jsonHelper.parseJson(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (item != null) {
            this.castContext.getSessionManager().getCurrentCastSession();
        }
    }

    @JavascriptInterface
    public final void setCastMediaItem(String json, int startIndex, long startPosition, boolean autoPlay) {
        // Script passes (json, startIndex, startPosition, autoPlay), and loadMediaItem takes them
        // reordered as (json, autoPlay, startIndex, startPosition).
        this.handler.post(() -> CastPlayerBridge.this.loadMediaItem(json, autoPlay, startIndex, startPosition));
    }

    @JavascriptInterface
    public final void play() {
        this.handler.post(() -> CastPlayerBridge.this.castContext.getSessionManager().getCurrentCastSession());
    }

    @JavascriptInterface
    public final void pause() {
        this.handler.post(() -> CastPlayerBridge.this.castContext.getSessionManager().getCurrentCastSession());
    }

    @JavascriptInterface
    public final void seek(double position) {
        // Only the last seek requested within 100 ms is carried out
        this.handler.removeCallbacks(this.pendingSeek);
        // Example: seek(10) followed 50 ms later by seek(20) removes the first task, so only the
        // seek to 20 runs, 100 ms after the second call.
        this.pendingSeek = CastPlayerBridge.this.new SeekTask(position);
        this.handler.postDelayed(this.pendingSeek, 100L);
        // Set at once, before the delayed seek runs; SeekTask.onSeekResult clears it again.
        this.mediaCallback.loaded = true;
    }

    @JavascriptInterface
    public final void stop() {
        this.handler.post(() -> CastPlayerBridge.this.castContext.getSessionManager().getCurrentCastSession());
    }

    @JavascriptInterface
    public final void mute(boolean muted) {
        this.handler.post(() -> CastPlayerBridge.this.castContext.getSessionManager().getCurrentCastSession());
    }

    @JavascriptInterface
    public final boolean isMuted() {
        // The script thread waits until the handler runs queryMuted, then the Boolean is unboxed
        // for the return.
        return (Boolean)(new MainThreadCall(this.handler, () -> CastPlayerBridge.this.queryMuted())).getResult();
    }

    public final Boolean queryMuted() {
        this.castContext.getSessionManager().getCurrentCastSession();
        return Boolean.FALSE;
    }

    @JavascriptInterface
    public final void volume(double volume) {
        this.handler.post(() -> CastPlayerBridge.this.castContext.getSessionManager().getCurrentCastSession());
    }

    @JavascriptInterface
    public final double getVolume() {
        return (Double)(new MainThreadCall(this.handler, () -> CastPlayerBridge.this.queryVolume())).getResult();
    }

    public final Double queryVolume() {
        this.castContext.getSessionManager().getCurrentCastSession();
        return 100.0D;
    }

    @JavascriptInterface
    public final void next() {
        this.handler.post(() -> CastPlayerBridge.this.castContext.getSessionManager().getCurrentCastSession());
    }

    public final Integer queryQueueIndex() {
        this.castContext.getSessionManager().getCurrentCastSession();
        return 0;
    }

    public final Integer queryItemCount() {
        this.castContext.getSessionManager().getCurrentCastSession();
        return 0;
    }

    @JavascriptInterface
    public final long getItems() {
        // The Integer count is unboxed and widened to long for the script.
        return ((Integer)(new MainThreadCall(this.handler, () -> CastPlayerBridge.this.queryItemCount())).getResult()).intValue();
    }

    public final long queryDuration() {
        this.castContext.getSessionManager().getCurrentCastSession();
        return 0L;
    }

    @JavascriptInterface
    public final long getDuration() {
        return (Long)(new MainThreadCall(this.handler, () -> CastPlayerBridge.this.queryDuration())).getResult();
    }

    /**
     * If the client reports a live seekable end of 0, the stream duration stands in; e.g. start
     * 5000, end 0, duration 60000 gives start 5000 and end 60000, both boxed as Long.
     */
    public static Map getSeekableRange(RemoteMediaClient client) {
        long approximateLiveSeekableRangeStart = client.getApproximateLiveSeekableRangeStart();
        long approximateLiveSeekableRangeEnd = client.getApproximateLiveSeekableRangeEnd();
        if (approximateLiveSeekableRangeEnd == 0L) {
            approximateLiveSeekableRangeEnd = client.getStreamDuration();
        }

        Map range = new HashMap();
        range.put("start", approximateLiveSeekableRangeStart);
        range.put("end", approximateLiveSeekableRangeEnd);
        return range;
    }

    public final Long queryPosition() {
        this.castContext.getSessionManager().getCurrentCastSession();
        return 0L;
    }

    @JavascriptInterface
    public final long getPosition() {
        return (Long)(new MainThreadCall(this.handler, () -> CastPlayerBridge.this.queryPosition())).getResult();
    }

    @JavascriptInterface
    public final long getCurrentTime() {
        // Negative positions are reported as their magnitude, e.g. -3000 becomes 3000.
        return Math.abs(this.getPosition());
    }

    public final void setCurrentItem(int index) {
        // Needs attachClient to have run first, because captionTrackManager is only created there;
        // the index is recorded before the session work is posted.
        this.captionTrackManager.selectedIndex = index;
        this.handler.post(() -> CastPlayerBridge.this.castContext.getSessionManager().getCurrentCastSession());
    }

    public static RemoteMediaClient getRemoteClient(CastPlayerBridge bridge) {
        bridge.castContext.getSessionManager().getCurrentCastSession();
        return null;
    }

    public final void onPlaybackRateChanged(float rate, Status result) {
        // Only a successful result reaches the script; the float is concatenated with its default
        // text form, e.g. 1.5 gives triggerPlaybackRateChanged(1.5);.
        if (result.isSuccess()) {
            CastStateSender state = this.jsBridge;
            String script = "triggerPlaybackRateChanged(" + rate + ");";
            state.player.evaluateScript("playerInstance.plugins.casting.".concat(script), true, true);
        }
    }

    public final void setPlaybackRate(float rate) {
        this.castContext.getSessionManager().getCurrentCastSession();
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent event) {
        // Only IMA ad breaks pause cast playback, and only IMA break ends resume it; other ad
        // clients leave the cast session untouched.
        if (event.getClient() == AdClient.IMA) {
            this.pause();
        }

    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent event) {
        if (event.getClient() == AdClient.IMA) {
            this.play();
        }

    }

    @Override
    public final void onPlay(PlayEvent event) {
        // The range is built inside the posted task, so queryDuration runs on the handler thread
        // at that time, not when the play event arrives.
        if (this.seekRangePending) {
            this.handler.post(() -> {
                // The duration is divided by 1000 with integer truncation, e.g. 90500 becomes 90,
                // and passed twice after a start of 0.
                SeekRange range = new SeekRange(0L, CastPlayerBridge.this.queryDuration() / 1000L, CastPlayerBridge.this.queryDuration() / 1000L);
                CastPlayerBridge.this.uiEventDispatcher.post(PlayerEventType.SEEK_RANGE, new SeekRangeEvent(CastPlayerBridge.this.player, range));
            });
            // Cleared straight after posting so later play events for the same client publish
            // nothing.
            this.seekRangePending = false;
        }

    }

    public static JSONObject buildItemJson(PlaylistItem item) {
        JSONObject userInfo;
        try {
            // A null mUserInfo becomes the text null, which is not a JSON object, so the catch
            // yields an empty object instead.
            userInfo = new JSONObject(String.valueOf(item.mUserInfo));
        } catch (JSONException e) {
            userInfo = new JSONObject();
        }

        JSONArray drmSources = new JSONArray();
        MediaSourceSerializer serializer = new MediaSourceSerializer();
        if (item.mSources != null) {
            Iterator iterator = item.getSources().iterator();

            while(iterator.hasNext()) {
                // Only sources carrying DRM data are serialized; the rest are left out of the
                // result.
                MediaSource src = (MediaSource)iterator.next();
                if (src.getDrm() != null) {
                    drmSources.put(serializer.toJson(src));
                }
            }

            // The sources key is written only when at least one DRM source exists, and then it
            // replaces any sources value already in userInfo.
            if (drmSources.length() > 0) {
                try {
                    userInfo.put("sources", drmSources);
                } catch (JSONException ignored) {
                }
            }
        }

        return userInfo;
    }

    @Override
    public final void onPlayerInitialized(JWPlayer player) {
        this.player = player;
    }

    /**
     * Created by seek with the target position and posted with a 100 ms delay, where a newer seek
     * may cancel it.
     */
    public final class SeekTask implements Runnable {
        public final double position;

        public SeekTask(double position) {
            this.position = position;
        }

        @Override
        public final void run() {
            CastPlayerBridge.getRemoteClient(CastPlayerBridge.this);
        }

        public final void onSeekResult(Status result) {
            // The loaded flag set by seek is cleared whatever the outcome; only a successful seek
            // notifies the script through triggerSeeked.
            CastPlayerBridge.getMediaCallback(CastPlayerBridge.this).loaded = false;
            if (result.isSuccess()) {
                CastStateSender state = CastPlayerBridge.getJsBridge(CastPlayerBridge.this);
                String script = "triggerSeeked();";
                state.player.evaluateScript("playerInstance.plugins.casting.".concat(script), true, true);
            }

        }
    }
}
