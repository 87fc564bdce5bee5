/*
 * Drives the next-up and related-content overlay. It listens to playlist, playlist-item,
 * playlist-complete, play, viewable and fullscreen events and to PlaylistModel callbacks, and
 * publishes LiveData for the views. When a playlist completes with related items, relatedConfig's
 * onComplete setting decides whether to enter discovery mode, show the overlay, and run a
 * one-second countdown on the main handler that auto-advances to item 0. attach must run before
 * events arrive, because it registers the listeners and seeds discoveryMode, which later code
 * unboxes. detach unregisters, and release nulls the collaborators.
 */
package com.jwplayer.ui.controls;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.api.json.JsonHelperFactory;
import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.bridge.EventHub;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.ui.ViewUtils;
import com.longtailvideo.jwplayer.bridge.PlayerControl;
import com.longtailvideo.jwplayer.bridge.ViewHolder;
import com.longtailvideo.jwplayer.events.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ViewableEventDispatcher;
import com.longtailvideo.jwplayer.event.type.FullscreenEventType;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.event.type.ViewableEventType;
import com.longtailvideo.jwplayer.player.Player2;
import com.longtailvideo.jwplayer.related.PlaylistModel;
import com.longtailvideo.jwplayer.related.RelatedAnalytics;
import com.longtailvideo.jwplayer.related.events.NextUpItemEvent;
import com.longtailvideo.jwplayer.related.events.RelatedItemsEvent;
import com.longtailvideo.jwplayer.resources.strings.PlayerContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives events only between attach and detach, which add and remove it from the six dispatcher
 * registrations and from playlistModel.listeners.
 */
public final class NextUpViewModel extends BaseControls implements VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnViewableListener, PlaylistModel.Listener {
    public final int initialIndex = -1;
    public final int defaultIndex = 1;
    public final EventHub eventHub;
    public PlaylistModel playlistModel;
    public ViewHolder viewHolder;
    public PlaylistEventDispatcher playlistEventDispatcher;
    public ViewableEventDispatcher viewableEventDispatcher;
    public VideoPlayerEventDispatcher videoPlayerEventDispatcher;
    public FullscreenEventDispatcher fullscreenEventDispatcher;
    public List<View> views;
    public Player2 player;
    public PlayerControl playerControl;
    public PlayerContext playerContext;
    public String nextUpLabel;
    public String nextUpCountdownFormat;
    public Handler handler;
    /**
     * Player state captured when the layer was last shown. On hide it is compared with the current
     * state to decide whether to report onOverlayHidden.
     */
    public PlayerState previousState;
    public boolean viewable = false;
    /**
     * Stays null until a playlist completes with related items. It is then TRUE for onComplete
     * "autoplay" or "show", and FALSE otherwise or when advancing immediately. While TRUE, views
     * stays hidden even when the layer is visible.
     */
    public Boolean showOverlayOnComplete = null;
    /**
     * Seconds left on the auto-advance countdown. countdownRunnable decrements it, and it is also
     * passed to overlay-shown analytics and to onRelatedItemSelected.
     */
    public int countdownSeconds = 0;
    /**
     * Ticks once per second. While countdownSeconds > 0 it shows the count, decrements it and
     * reposts itself. At 0 it reports the auto-advance, plays item 0 and stops. For example,
     * starting at 3 the text shows 3, 2, 1, and the fourth tick, about three seconds after the
     * start, advances.
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public final void run() {
            if (NextUpViewModel.this.countdownSeconds > 0) {
                NextUpViewModel.this.updateCountdownText();
                NextUpViewModel.this.countdownSeconds--;
                NextUpViewModel.this.handler.postDelayed(this, 1000);
                return;
            }
            // A null autoPlayTimer counts as 0, which trackAutoAdvance labels as ui "nextup".
            Integer autoPlayTimer = NextUpViewModel.this.playlistModel.relatedConfig.getAutoPlayTimer();
            int intValue = autoPlayTimer != null ? autoPlayTimer.intValue() : 0;
            NextUpViewModel.this.trackAutoAdvance(intValue);
            // Item 0 is the first related item in discovery mode, or the first main playlist item
            // otherwise.
            NextUpViewModel.this.playPlaylistItem(0);
            NextUpViewModel.this.cancelAutoplayTextUpdate();
        }
    };
    /**
     * Countdown length last taken from relatedConfig. It is exposed through getAutoplayTimer and
     * decides whether countdownActive becomes TRUE.
     */
    public int autoplayTimer = 0;
    /**
     * Passed unchanged to PlaylistModel tracking calls. attach replaces it with a new empty list.
     */
    public List<PlaylistItem> feedItems = new ArrayList();
    public MutableLiveData<List<PlaylistItem>> playlistItems = new MutableLiveData<>();
    public MutableLiveData<List<PlaylistItem>> relatedPlaylistItems = new MutableLiveData<>();
    public MutableLiveData<Integer> currentPlaylistIndex = new MutableLiveData<>();
    public MutableLiveData<String> nextUpText = new MutableLiveData<>();
    public int feedPosition = 0;
    /**
     * TRUE once related items take over. playPlaylistItem then routes to the related list instead
     * of the main playlist.
     */
    public MutableLiveData<Boolean> discoveryMode = new MutableLiveData<>();
    public MutableLiveData<Boolean> fullscreen = new MutableLiveData<>();
    public MutableLiveData<Boolean> countdownActive = new MutableLiveData<>();
    public MutableLiveData<String> nextUpTitle = new MutableLiveData<>();
    public MutableLiveData<Boolean> autoplayEnabled = new MutableLiveData<>(Boolean.FALSE);

    public NextUpViewModel(PlayerContext playerContext, ControlsEventDispatcher controlsEventDispatcher, PlaylistEventDispatcher playlistEventDispatcher, ViewableEventDispatcher viewableEventDispatcher, VideoPlayerEventDispatcher videoPlayerEventDispatcher, FullscreenEventDispatcher fullscreenEventDispatcher, ViewHolder viewHolder, Player2 player, PlayerControl playerControl, List<View> list, PlaylistModel playlistModel, EventHub eventHub) {
        super(controlsEventDispatcher);
        this.playerContext = playerContext;
        this.playlistEventDispatcher = playlistEventDispatcher;
        this.viewableEventDispatcher = viewableEventDispatcher;
        this.videoPlayerEventDispatcher = videoPlayerEventDispatcher;
        this.fullscreenEventDispatcher = fullscreenEventDispatcher;
        this.viewHolder = viewHolder;
        this.player = player;
        this.playerControl = playerControl;
        this.views = list;
        this.playlistModel = playlistModel;
        this.handler = new Handler(Looper.getMainLooper());
        this.eventHub = eventHub;
    }

    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        // Localized strings are read on each attach. nextUpCountdownFormat is later used as a
        // String.format template taking one integer.
        this.nextUpLabel = this.playerContext.getNextUpText();
        this.nextUpCountdownFormat = this.playerContext.getNextUpCountdownText();
        this.previousState = PlayerState.IDLE;
        // Seeded before events can arrive, because playPlaylistItem and
        // onRelatedPlaylistItemClicked unbox this value and would throw on null.
        this.discoveryMode.setValue(Boolean.FALSE);
        this.countdownActive.setValue(Boolean.FALSE);
        this.playlistModel.listeners.add(this);
        this.playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST, this);
        this.viewableEventDispatcher.addListener(ViewableEventType.VIEWABLE, this);
        this.fullscreenEventDispatcher.addListener(FullscreenEventType.FULLSCREEN, this);
        this.videoPlayerEventDispatcher.addListener(PlaybackEventType.PLAY, this);
        List<PlaylistItem> playlist = playerConfig.getPlaylist();
        // -1 stands for no playlist. Only a non-empty playlist takes the configured playlist
        // index.
        int playlistIndex = -1;
        if (playlist == null || playlist.size() <= 0) {
            this.playlistItems.setValue(null);
        } else {
            this.playlistItems.setValue(playlist);
            playlistIndex = playerConfig.getPlaylistIndex();
        }
        this.currentPlaylistIndex.setValue(playlistIndex);
        this.feedItems = new ArrayList();
        this.nextUpTitle.setValue("");
        this.autoplayEnabled.setValue(Boolean.FALSE);
    }

    public final LiveData<List<PlaylistItem>> getPlaylist() {
        return this.playlistItems;
    }

    public final LiveData<List<PlaylistItem>> getRelatedPlaylist() {
        return this.relatedPlaylistItems;
    }

    /**
     * Without a playlist, the layer and views are forced hidden whatever is requested. Otherwise
     * null counts as false. Showing records the player state and reports onOverlayShown. Hiding
     * reports onOverlayHidden only if the player was PLAYING when the layer was shown and is not
     * PLAYING now.
     */
    @Override
    public final void setUiLayerVisibility(Boolean bool) {
        if (this.playlistItems.getValue() != null) {
            if (bool == null) {
                bool = false;
            }
            super.setUiLayerVisibility(bool);
            boolean viewsVisible = bool.booleanValue();
            Boolean bool2 = this.showOverlayOnComplete;
            if (bool2 != null) {
                // For example, bool true with showOverlayOnComplete TRUE gives views false, while
                // FALSE or null lets views follow bool.
                viewsVisible = !bool2.booleanValue() && bool.booleanValue();
            }
            ViewUtils.setVisible(this.views, viewsVisible);
            if (bool.booleanValue()) {
                this.previousState = this.playerControl.getState();
                this.eventHub.onOverlayShown();
            } else if (this.previousState == PlayerState.PLAYING && this.playerControl.getState() != PlayerState.PLAYING) {
                this.eventHub.onOverlayHidden();
            }
        } else {
            super.setUiLayerVisibility(false);
            ViewUtils.setVisible(this.views, false);
        }
    }

    /**
     * Shows the layer only if it is hidden, but always updates the PlaylistModel overlay state and
     * records an overlay-shown event with the current feed data, viewability and countdown
     * seconds.
     */
    public final void showOverlay(String reason, String source) {
        if (!((Boolean) isUiLayerVisible().getValue()).booleanValue()) {
            setUiLayerVisibility(true);
        }
        this.playlistModel.setOverlayVisible(true, reason);
        this.playlistModel.trackOverlayShown(source, "overlay", this.feedPosition, this.feedItems, this.viewable, this.countdownSeconds);
    }

    public final void close() {
        hideOverlay("interaction");
    }

    /**
     * Does nothing when the layer is already hidden, so PlaylistModel hears only about a real
     * transition and its reason.
     */
    public final void hideOverlay(String str) {
        if (((Boolean) isUiLayerVisible().getValue()).booleanValue()) {
            setUiLayerVisibility(false);
            this.playlistModel.setOverlayVisible(false, str);
        }
    }

    public final LiveData<Integer> getCurrentPlaylistIndex() {
        return this.currentPlaylistIndex;
    }

    public final LiveData<Boolean> getIsInDiscoveryMode() {
        return this.discoveryMode;
    }

    public final LiveData<Boolean> isFullscreen() {
        return this.fullscreen;
    }

    public final LiveData<Boolean> isCountdownActive() {
        return this.countdownActive;
    }

    public final Integer getAutoplayTimer() {
        return Integer.valueOf(this.autoplayTimer);
    }

    public final Integer getCurrentAutoplayTimerValue() {
        return Integer.valueOf(this.countdownSeconds);
    }

    public final LiveData<String> getNextUpText() {
        return this.nextUpText;
    }

    public final LiveData<String> getNextUpTitle() {
        return this.nextUpTitle;
    }

    /**
     * In playlist mode it plays index i of the main playlist and hides the overlay with reason
     * "play". In discovery mode it hands off to playRelatedItem, which does its own tracking and
     * hiding.
     */
    public final void playPlaylistItem(int i) {
        if (!((Boolean) this.discoveryMode.getValue()).booleanValue()) {
            this.player.playItem(i);
            hideOverlay("play");
            return;
        }
        playRelatedItem(i);
    }

    /**
     * Indexes at or past the end of the related list, or a null list, are ignored. Outside
     * discovery mode it first reports the items PlaylistModel recorded as shown.
     */
    public final void onRelatedPlaylistItemClicked(int i) {
        if (this.relatedPlaylistItems.getValue() != null && i < ((List) this.relatedPlaylistItems.getValue()).size()) {
            if (!((Boolean) this.discoveryMode.getValue()).booleanValue()) {
                PlaylistModel playlistModel = this.playlistModel;
                playlistModel.trackItemsShown(playlistModel.shownItems);
            }
            playRelatedItem(i);
        }
    }

    /**
     * Order: record the click, hide the overlay, then notify eventHub with the item, its index and
     * the seconds left on the countdown. Expects relatedPlaylistItems to be non-null and i to be
     * within it.
     */
    private void playRelatedItem(int i) {
        PlaylistItem playlistItem = (PlaylistItem) ((List) this.relatedPlaylistItems.getValue()).get(i);
        onFeedClick(playlistItem);
        hideOverlay("play");
        this.eventHub.onRelatedItemSelected(playlistItem, i, this.countdownSeconds);
    }

    public final LiveData<Boolean> hasAutoplay() {
        return this.autoplayEnabled;
    }

    /**
     * Mirrors attach's registrations. The related list is cleared in place without setValue, so
     * observers are not notified of the change.
     */
    @Override
    public final void detach() {
        super.detach();
        this.playlistModel.listeners.remove(this);
        this.playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST, this);
        this.playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.viewableEventDispatcher.removeListener(ViewableEventType.VIEWABLE, this);
        this.fullscreenEventDispatcher.removeListener(FullscreenEventType.FULLSCREEN, this);
        this.videoPlayerEventDispatcher.removeListener(PlaybackEventType.PLAY, this);
        if (this.relatedPlaylistItems.getValue() != null) {
            ((List) this.relatedPlaylistItems.getValue()).clear();
        }
    }

    /**
     * After this the instance cannot be attached again, since attach reads playerContext and
     * playlistModel. The handler is kept so that pending countdown ticks can still be removed.
     */
    @Override
    public final void release() {
        super.release();
        this.playlistEventDispatcher = null;
        this.viewableEventDispatcher = null;
        this.videoPlayerEventDispatcher = null;
        this.fullscreenEventDispatcher = null;
        this.viewHolder = null;
        this.playlistModel = null;
        this.player = null;
        this.playerControl = null;
        this.playerContext = null;
        this.handler.removeCallbacks(this.countdownRunnable);
    }

    /**
     * A new playlist leaves discovery mode and clears the next-up title before publishing the
     * items.
     */
    @Override
    public final void onPlaylist(PlaylistEvent playlistEvent) {
        this.discoveryMode.setValue(Boolean.FALSE);
        this.nextUpTitle.setValue("");
        this.playlistItems.setValue(playlistEvent.getPlaylist());
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        this.currentPlaylistIndex.setValue(playlistItemEvent.getIndex());
        setUiLayerVisibility(false);
        this.nextUpText.setValue(this.nextUpLabel);
        cancelAutoplayTextUpdate();
    }

    /**
     * Playback starting closes the overlay with reason "interaction", the same as a user close.
     */
    @Override
    public final void onPlay(PlayEvent playEvent) {
        close();
    }

    @Override
    public final void onNextUpItemChanged(NextUpItemEvent event) {
        this.nextUpTitle.setValue(event.item.getTitle());
    }

    /**
     * Enters discovery mode with autoplay enabled. The index resets to 0 only when the event
     * carries items. The timer is taken from relatedConfig whatever its onComplete setting.
     */
    @Override
    public final void onDiscoveryStarted(RelatedItemsEvent event) {
        this.discoveryMode.setValue(Boolean.TRUE);
        this.autoplayEnabled.setValue(Boolean.TRUE);
        List<PlaylistItem> list = event.items;
        if (list != null) {
            this.relatedPlaylistItems.setValue(list);
            this.currentPlaylistIndex.setValue(0);
        }
        RelatedConfig relatedConfig = this.playlistModel.relatedConfig;
        if (relatedConfig != null) {
            this.autoplayTimer = relatedConfig.getAutoPlayTimer().intValue();
        }
    }

    // Reports an automatic advance to the next related item
    public final void trackAutoAdvance(int i) {
        // ui is "nextup" only when passed 0, and "overlay" otherwise. countdownRunnable passes the
        // configured autoPlayTimer, so a value of 5 gives "overlay".
        String ui = i == 0 ? "nextup" : "overlay";
        PlaylistModel playlistModel = this.playlistModel;
        RelatedAnalytics analytics = playlistModel.analytics;
        String mode = playlistModel.mode;
        List shownItems = playlistModel.shownItems;
        PlaylistItem targetItem = playlistModel.targetItem;
        JSONObject feedData = playlistModel.feedData;
        String feedId = playlistModel.feedId;
        String feedShownId = playlistModel.feedShownId;
        JSONObject jSONObject = new JSONObject();
        PlaylistItemJsonHelper jsonHelper = JsonHelperFactory.providePlaylistItemJsonHelperInstance();
        // On a JSONException the trace is printed and the event is still sent with the fields put
        // before the failure.
        try {
            jSONObject.put("mode", mode);
            jSONObject.put("feedData", feedData);
            jSONObject.put("feedShownId", feedShownId);
            jSONObject.put("itemsShown", jsonHelper.toJsonArray(shownItems));
            jSONObject.put("ui", ui);
            // target is added only when PlaylistModel has a target item.
            if (targetItem != null) {
                jSONObject.put("target", jsonHelper.toJson(targetItem));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        analytics.client.send("feedAutoAdvance", RelatedAnalytics.buildPayload(jSONObject, feedId));
    }

    /**
     * Records a click from the "overlay" UI with the current feed position, feed items and
     * viewability.
     */
    public final void onFeedClick(PlaylistItem playlistItem) {
        this.playlistModel.trackItemClicked("overlay", this.feedPosition, this.feedItems, playlistItem, this.viewable);
    }

    @Override
    public final void onViewable(ViewableEvent viewableEvent) {
        this.viewable = viewableEvent.getViewability().booleanValue();
    }

    /**
     * countdownActive is TRUE only for a positive autoplayTimer. Removing pending ticks before the
     * direct run keeps a single chain of ticks. The first tick runs synchronously, so with
     * countdownSeconds at 0 it advances at once.
     */
    public final void startAutoplayTextUpdate() {
        this.countdownActive.setValue(Boolean.valueOf(this.autoplayTimer > 0));
        updateCountdownText();
        this.handler.removeCallbacks(this.countdownRunnable);
        this.countdownRunnable.run();
    }

    /**
     * nextUpText goes back to the plain label only when a relatedConfig exists. Otherwise it keeps
     * its last value.
     */
    public final void cancelAutoplayTextUpdate() {
        this.countdownActive.setValue(Boolean.FALSE);
        this.handler.removeCallbacks(this.countdownRunnable);
        if (this.playlistModel.relatedConfig != null) {
            this.nextUpText.setValue(this.nextUpLabel);
        }
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        this.fullscreen.setValue(fullscreenEvent.getFullscreen());
    }

    /**
     * With seconds left, the template is formatted with that count, so 5 seconds fills the
     * template with 5. At 0 the raw template is shown.
     */
    private void updateCountdownText() {
        MutableLiveData<String> mutableLiveData = this.nextUpText;
        String str = this.nextUpCountdownFormat;
        if (this.countdownSeconds > 0) {
            str = String.format(str, new Object[]{Integer.valueOf(this.countdownSeconds)});
        }
        mutableLiveData.setValue(str);
    }

    public final void exitFullscreen() {
        ViewHolder viewHolder = this.viewHolder;
        // viewHolder is null after release.
        if (viewHolder != null) {
            viewHolder.setFullscreen(false);
        }
    }

    /**
     * Replaces the related list outright, and the event's list may be null.
     */
    @Override
    public final void onRelatedItemsChanged(RelatedItemsEvent event) {
        this.relatedPlaylistItems.setValue(event.items);
    }

    /**
     * Acts only with a relatedConfig and a non-empty related list. onComplete "autoplay" enables
     * autoplay and the overlay, "show" enables only the overlay, "none" enables only autoplay, and
     * any other value enables neither. If autoplay is not suppressed, a positive timer starts the
     * countdown, while a timer of 0 advances at once and suppresses the overlay.
     */
    @Override
    public final void onPlaylistComplete(PlaylistCompleteEvent playlistCompleteEvent) {
        RelatedConfig relatedConfig = this.playlistModel.relatedConfig;
        boolean z = true;
        boolean z2 = this.relatedPlaylistItems.getValue() != null && ((List) this.relatedPlaylistItems.getValue()).size() > 0;
        if (relatedConfig != null && z2) {
            this.discoveryMode.setValue(Boolean.TRUE);
            this.currentPlaylistIndex.setValue(0);
            String onComplete = relatedConfig.getOnComplete();
            boolean equals = onComplete.equals("autoplay") || onComplete.equals("none");
            this.autoplayEnabled.setValue(Boolean.valueOf(equals));
            if (!onComplete.equals("autoplay")) {
                if (!onComplete.equals("show")) {
                    z = false;
                }
            }
            this.showOverlayOnComplete = Boolean.valueOf(z);
            if (equals && !this.playlistModel.autoplaySuppressed) {
                if (relatedConfig.getAutoPlayTimer().intValue() > 0) {
                    // The countdown uses the full timer only when the overlay shows. For example,
                    // "autoplay" with timer 10 counts 10 seconds on the overlay, while "none" with
                    // timer 10 gives 0, so the synchronous first tick advances immediately.
                    int i = 0;
                    if (this.showOverlayOnComplete.booleanValue()) {
                        i = relatedConfig.getAutoPlayTimer().intValue();
                    }
                    this.autoplayTimer = i;
                    this.countdownSeconds = this.autoplayTimer;
                    startAutoplayTextUpdate();
                } else {
                    // Cleared before advancing, so the check below does not show the overlay and
                    // views follow the layer visibility as normal.
                    this.showOverlayOnComplete = Boolean.FALSE;
                    trackAutoAdvance(relatedConfig.getAutoPlayTimer().intValue());
                    playPlaylistItem(0);
                }
            }
            // This runs after the countdown has started, so the overlay-shown event reports the
            // seconds left after the first synchronous tick, for example 9 for a timer of 10.
            if (this.showOverlayOnComplete.booleanValue()) {
                showOverlay("complete", "complete");
            }
        }
    }
}
