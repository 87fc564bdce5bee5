/*
 * Turns player events into LiveData values that the on-screen controls observe, and turns control
 * actions into player calls. attach registers this object with the setup, playback, playlist,
 * mute, fullscreen, seek, captions, buffer, ad and seek-range dispatchers, the cue handler, the
 * playlist model and the settings tabs, then resets the observable values. detach removes the same
 * registrations, and release then drops the dispatcher and core references, so release belongs
 * after detach. Callbacks share state such as playlist index and size, caption index and the
 * ad-break flag, which later callbacks read to decide next-item visibility or whether to restore
 * the controls after an ad break.
 */
package com.jwplayer.ui.controls;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jwplayer.cast.CastSessionHolder;
import com.jwplayer.events.internal.player.PlayerEventListeners;
import com.jwplayer.player.events.internal.PlayerEventType;
import com.jwplayer.player.events.internal.SeekRangeEvent;
import com.jwplayer.player.CaptionsSource;
import com.jwplayer.player.EventHub;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.markers.CueMarker;
import com.jwplayer.pub.api.ui.models.SeekRange;
import com.jwplayer.thumbnails.ThumbnailLoader;
import com.jwplayer.ui.AdBreakTimer;
import com.jwplayer.ui.MenuHost;
import com.jwplayer.ui.ChaptersListener;
import com.jwplayer.ui.PlaylistToggler;
import com.jwplayer.ui.SettingsMenuListener;
import com.jwplayer.ui.state.StreamType;
import com.jwplayer.ui.state.UiStateController;
import com.jwplayer.ui.time.UiPresenterRegistry;
import com.longtailvideo.jwplayer.bridge.PlayerSession;
import com.longtailvideo.jwplayer.bridge.ViewHolder;
import com.longtailvideo.jwplayer.bridge.display.DisplayState;
import com.longtailvideo.jwplayer.bridge.events.CueHandler;
import com.longtailvideo.jwplayer.events.dispatch.AdEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.BufferEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.CaptionsEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.MuteVolumeEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SeekTimeEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdEventType;
import com.longtailvideo.jwplayer.event.type.BufferEventType;
import com.longtailvideo.jwplayer.event.type.CaptionsEventType;
import com.longtailvideo.jwplayer.event.type.FullscreenEventType;
import com.longtailvideo.jwplayer.event.type.MuteVolumeEventType;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.event.type.SeekEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;
import com.longtailvideo.jwplayer.bridge.playback.PlaybackStatus;
import com.longtailvideo.jwplayer.player.Player2;
import com.longtailvideo.jwplayer.related.PlaylistModel;
import com.longtailvideo.jwplayer.related.events.NextItemEvent;
import com.longtailvideo.jwplayer.related.events.RelatedItemEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object serves as the listener for many event types, so each callback below runs on whichever
 * dispatcher fires it. Each callback writes only to the fields and LiveData it owns, plus the base
 * layer's visibility.
 */
public final class PlayerControlsViewModel extends BaseUiLayer
        implements
        PlayerEventListeners.SeekRangeListener,
        JWPlayer.PlayerInitializationListener,
        AdvertisingEvents.OnAdBreakEndListener,
        AdvertisingEvents.OnAdBreakStartListener,
        VideoPlayerEvents.OnBufferChangeListener,
        VideoPlayerEvents.OnBufferListener,
        VideoPlayerEvents.OnCaptionsChangedListener,
        VideoPlayerEvents.OnCaptionsListListener,
        VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnFirstFrameListener,
        VideoPlayerEvents.OnFullscreenListener,
        VideoPlayerEvents.OnMuteListener,
        VideoPlayerEvents.OnPauseListener,
        VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPlaybackRateChangedListener,
        VideoPlayerEvents.OnPlaylistCompleteListener,
        VideoPlayerEvents.OnPlaylistItemListener,
        VideoPlayerEvents.OnPlaylistListener,
        VideoPlayerEvents.OnReadyListener,
        VideoPlayerEvents.OnSeekListener,
        VideoPlayerEvents.OnSeekedListener,
        VideoPlayerEvents.OnSetupErrorListener,
        VideoPlayerEvents.OnTimeListener,
        CueHandler.CueListener,
        PlaylistModel.Listener {

    // Services
    public VideoPlayerEventDispatcher videoEvents;
    public PlaylistEventDispatcher playlistEvents;
    public MuteVolumeEventDispatcher muteEvents;
    public FullscreenEventDispatcher fullscreenEvents;
    public SeekTimeEventDispatcher seekEvents;
    public CaptionsEventDispatcher captionsEvents;
    public BufferEventDispatcher bufferChangeEvents;
    public SetupEventDispatcher lifecycleEvents;
    /**
     * Final; its script runner sends the control-bar visibility trigger into the web player.
     */
    public final DisplayState displayState;
    public AdEventDispatcher adEvents;
    /**
     * Gives access to fullscreen, the cue handler, the cast session, the playback status provider
     * and the script runner. release sets it to null, so callbacks must not run after release.
     */
    public ViewHolder playerCore;
    /**
     * Final; all play, pause and seek commands from the controls go through it.
     */
    public final EventHub playerControls;
    public Player2 playerInstance;
    /**
     * Playlist model that reports next and related items. attach adds this object to its listener
     * list and detach removes it.
     */
    public PlaylistModel uiEventBus;
    public PlaylistToggler playlistController;
    public SettingsMenuListener menuController;
    /**
     * Source of the "at least one visible tab" LiveData that drives settingsAvailable.
     */
    public SettingsMenuController tabState;
    /**
     * Posts observer registration and removal onto the main thread when attach or detach runs on
     * another thread.
     */
    public Handler mainHandler;
    public ThumbnailLoader thumbnailProvider;
    public AdStateController progressProvider;
    public SeekEventDispatcher seekRangeEvents;
    public ChaptersListener chapters;
    public CaptionsSource captionsSelector;
    public final UiPresenterRegistry uiStateModel;
    /**
     * Read for playerState, uiHidden and controlsPinned when deciding visibility; the constructor
     * fills it from playerCore's session.
     */
    public PlayerSession stateModel;

    //Live Data Fields
    public MutableLiveData currentPosition;
    /**
     * Holds the raw duration from time events: -1 marks a live stream, values below -1 mark DVR,
     * and other values mark VOD.
     */
    public MutableLiveData duration;
    public MutableLiveData muted;
    public MutableLiveData closedCaptionsVisible;
    public MutableLiveData closedCaptionActive;
    public MutableLiveData settingsAvailable;
    public MutableLiveData live;
    public MutableLiveData dvr;
    public MutableLiveData contentType;
    public MutableLiveData multiItemPlaylist;
    public MutableLiveData relatedShelf;
    public MutableLiveData relatedModeNone;
    public MutableLiveData playlistVisible;
    public MutableLiveData fullScreen;
    public MutableLiveData atLiveEdge;
    public MutableLiveData cueMarkers;
    public MutableLiveData nextItemVisible;
    /**
     * Set to 101 on each playlist item and raised to 103 when the item carries a thumbnails track.
     */
    public MutableLiveData thumbnailPreview;
    /**
     * Untyped; holds whatever the thumbnail loader returns for a seek position.
     */
    public MutableLiveData thumbnailOnSeek;
    public MutableLiveData closedCaptionList;
    public MutableLiveData playbackRate;
    /**
     * Stays empty until the first seek-range event. updateTime and jumpToLiveEdge read its default
     * live position.
     */
    public MutableLiveData seekRange;
    public MutableLiveData errorMode;
    public MutableLiveData seeking;
    public MutableLiveData title;
    public MutableLiveData description;
    public MutableLiveData bufferProgress;

    /**
     * Set by onError and cleared when a new playlist item starts.
     */
    public boolean errorOccurred = false;

    // State
    public boolean chapterMenuDisplayed;
    public boolean menuDisplayed;
    public boolean adBreakPlaying = false;

    /**
     * Index of the current playlist item. onPlaylistItem updates it, and it is compared with
     * playlistSize to decide whether a next item exists.
     */
    public int playlistIndex = 0;
    /**
     * Count from the last playlist event; 0 until one arrives.
     */
    public int playlistSize = 0;
    /**
     * Caption track selected by the player. onCaptionsList and onCaptionsChanged set it, and
     * toggleCaptions reads it; 0 means no caption track is shown.
     */
    public int captionIndex = 0;
    /**
     * True when the last toggle started from track 0, which means captions were being turned on.
     */
    public boolean captionsToggled = false;

    /**
     * Player handed over through onPlayerInitialized; null until then.
     */
    public JWPlayer player;

    /**
     * Kept in a field so the same instance can be removed in detach. It casts each value to
     * Boolean and copies it into settingsAvailable.
     */
    private final Observer<Object> tabsObserver = visible -> onTabsVisibilityChanged((Boolean) visible);


    /**
     * Only stores collaborators and creates empty LiveData; listeners are registered later, in
     * attach.
     */
    public PlayerControlsViewModel(
            Handler mainHandler,
            UiStateController uiStateController,
            ViewHolder playerCore,
            EventHub playerControls,
            Player2 playerInstance,
            PlaylistModel uiEventBus,
            SetupEventDispatcher lifecycleEvents,
            VideoPlayerEventDispatcher videoEvents,
            PlaylistEventDispatcher playlistEvents,
            MuteVolumeEventDispatcher muteEvents,
            FullscreenEventDispatcher fullscreenEvents,
            SeekTimeEventDispatcher seekEvents,
            CaptionsEventDispatcher captionsEvents,
            BufferEventDispatcher bufferChangeEvents,
            ControlsEventDispatcher controlsEvents,
            DisplayState displayState,
            AdEventDispatcher adEvents,
            PlaylistToggler playlistController,
            SettingsMenuListener menuController,
            SettingsMenuController tabState,
            AdBreakTimer adBreakTimer,
            MenuHost settingsMenu,
            ThumbnailLoader thumbnailProvider,
            AdStateController controller,
            SeekEventDispatcher seekRangeEvents,
            PlayerSession stateModel,
            ChaptersListener chapters,
            CaptionsSource captionsSelector,
            final UiPresenterRegistry uiStateModel) {
        // The controls dispatcher, settings menu, UI state controller, ad break timer and the
        // stateModel argument go only to the base layer.
        super(controlsEvents, settingsMenu, uiStateController, adBreakTimer, stateModel);

        this.videoEvents = videoEvents;
        this.playlistEvents = playlistEvents;
        this.muteEvents = muteEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.seekEvents = seekEvents;
        this.captionsEvents = captionsEvents;
        this.bufferChangeEvents = bufferChangeEvents;
        this.lifecycleEvents = lifecycleEvents;
        this.displayState = displayState;
        this.playerCore = playerCore;
        // The field comes from playerCore's session; the stateModel argument is passed only to
        // super.
        this.stateModel = this.playerCore.playerSession;
        this.playerControls = playerControls;
        this.playerInstance = playerInstance;
        this.uiEventBus = uiEventBus;
        this.playlistController = playlistController;
        this.menuController = menuController;
        this.adEvents = adEvents;
        this.tabState = tabState;
        this.mainHandler = mainHandler;
        this.thumbnailProvider = thumbnailProvider;
        this.progressProvider = controller;
        this.seekRangeEvents = seekRangeEvents;
        this.chapters = chapters;
        this.captionsSelector = captionsSelector;
        this.uiStateModel = uiStateModel;

        // Live Data
        currentPosition = new MutableLiveData<Double>();
        // Every LiveData starts with no value; attach gives most of them their first value.
        duration = new MutableLiveData<Double>();
        muted = new MutableLiveData<Boolean>();
        closedCaptionsVisible = new MutableLiveData<Boolean>();
        closedCaptionActive = new MutableLiveData<Boolean>();
        settingsAvailable = new MutableLiveData<Boolean>();
        live = new MutableLiveData<Boolean>();
        dvr = new MutableLiveData<Boolean>();
        contentType = new MutableLiveData<StreamType>();
        multiItemPlaylist = new MutableLiveData<Boolean>();
        relatedShelf = new MutableLiveData<Boolean>();
        relatedModeNone = new MutableLiveData<Boolean>();
        playlistVisible = new MutableLiveData<Boolean>();
        fullScreen = new MutableLiveData<Boolean>();
        atLiveEdge = new MutableLiveData<Boolean>();
        cueMarkers = new MutableLiveData<List<CueMarker>>();
        nextItemVisible = new MutableLiveData<Boolean>();
        thumbnailPreview = new MutableLiveData<Integer>();
        thumbnailOnSeek = new MutableLiveData();
        closedCaptionList = new MutableLiveData<List<Caption>>();
        playbackRate = new MutableLiveData<Double>();
        seekRange = new MutableLiveData<SeekRange>();
        errorMode = new MutableLiveData<Boolean>();
        seeking = new MutableLiveData<Boolean>();
        title = new MutableLiveData<String>();
        description = new MutableLiveData<String>();
        bufferProgress = new MutableLiveData<Integer>();
    }

    /**
     * Registers all listeners and puts the observable values into their starting state. The base
     * attach runs first so its state is in place before any event can arrive.
     */
    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        // Titles start empty rather than null, matching the fallback used in onPlaylistItem.
        title.setValue("");
        description.setValue("");
        // The playlist model is joined by adding directly to its listener list, not through a
        // dispatcher.
        uiEventBus.listeners.add(this);
        // Each addListener call here is matched by a removeListener call in detach.
        lifecycleEvents.addListener(SetupEventType.SETUP_ERROR, this);
        lifecycleEvents.addListener(SetupEventType.READY, this);

        videoEvents.addListener(PlaybackEventType.FIRST_FRAME, this);
        videoEvents.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        videoEvents.addListener(PlaybackEventType.PLAY, this);
        videoEvents.addListener(PlaybackEventType.BUFFER, this);
        videoEvents.addListener(PlaybackEventType.PAUSE, this);
        videoEvents.addListener(PlaybackEventType.ERROR, this);

        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        muteEvents.addListener(MuteVolumeEventType.MUTE, this);
        fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);
        seekEvents.addListener(SeekEventType.SEEKED, this);
        seekEvents.addListener(SeekEventType.SEEK, this);
        seekEvents.addListener(SeekEventType.TIME, this);
        captionsEvents.addListener(CaptionsEventType.CAPTIONS_LIST, this);
        captionsEvents.addListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        bufferChangeEvents.addListener(BufferEventType.BUFFER_CHANGE, this);
        adEvents.addListener(AdEventType.AD_BREAK_START, this);
        adEvents.addListener(AdEventType.AD_BREAK_END, this);
        seekRangeEvents.addListener(PlayerEventType.SEEK_RANGE, this);

        // Raw list from the config. It is used only for its size: more than one entry marks a
        // multi-item playlist, and a null list counts as a single item.
        List playlist = playerConfig.getPlaylist();

        // Reset state
        duration.setValue(0.0);
        currentPosition.setValue(0.0);
        // Mute starts from the config instead of false, so the control matches a player that is
        // muted at setup.
        muted.setValue(playerConfig.getMute());
        closedCaptionsVisible.setValue(false);
        closedCaptionActive.setValue(false);
        settingsAvailable.setValue(false);
        fullScreen.setValue(false);
        live.setValue(false);
        dvr.setValue(false);
        multiItemPlaylist.setValue(playlist != null && playlist.size() > 1);
        relatedShelf.setValue(false);
        relatedModeNone.setValue(false);
        // Plain booleans taken once from the UI config; nothing in this class changes them
        // afterwards.
        chapterMenuDisplayed = playerConfig.getUiConfig().isChapterMenuDisplayed();
        menuDisplayed = playerConfig.getUiConfig().isMenuDisplayed();
        playlistVisible.setValue(playerConfig.getUiConfig().isPlaylistDisplayed());
        nextItemVisible.setValue(false);

        // LiveData.observeForever must run on the main thread. When attach is called from another
        // thread, the registration is posted through mainHandler, so settingsAvailable may update
        // slightly later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            tabState.getHasAtLeastOneVisibleTab().observeForever(tabsObserver);
        } else {
            // observeForever has to be called on the main thread
            mainHandler.post(() -> observeTabs(tabState));
        }
        // UNKNOWN until the first time event sorts the stream into LIVE, DVR or VOD.
        contentType.setValue(StreamType.UNKNOWN);
        // Joins the cue handler so that cue lists reach updateCueMarkers.
        playerCore.cues.listeners.add(this);
        // Null, not an empty list, until a captions list event arrives.
        closedCaptionList.setValue(null);

        // Null until the first playlist item or rate-change event reports a rate.
        playbackRate.setValue(null);
        // Resets the caption selection so toggleCaptions starts from the no-captions state.
        captionIndex = 0;
    }

    // Observable Values

    @Override
    public final LiveData getUiState() {
        // Overridden only to make the base result final here.
        return super.getUiState();
    }

    public final LiveData getBufferProgressPosition() {
        return bufferProgress;
    }

    public final LiveData getCurrentPlaybackPosition() {
        return currentPosition;
    }

    public final LiveData getPlaybackDuration() {
        return duration;
    }

    public final LiveData isClosedCaptionsToggleVisible() {
        return closedCaptionsVisible;
    }

    public final LiveData isClosedCaptionActive() {
        return closedCaptionActive;
    }

    public final LiveData isSettingsAvailable() {
        return settingsAvailable;
    }

    public final LiveData isLive() {
        return live;
    }

    public final LiveData isDVR() {
        return dvr;
    }

    public final LiveData getContentType() {
        return contentType;
    }

    public final LiveData isMultiItemPlaylist() {
        return multiItemPlaylist;
    }

    public final LiveData isRelatedShelf() {
        return relatedShelf;
    }

    public final LiveData isRelatedModeNone() {
        return relatedModeNone;
    }

    public final LiveData isPlaylistVisible() {
        return playlistVisible;
    }

    public final LiveData isFullScreen() {
        return fullScreen;
    }

    /**
     * Unlike most getters, this one and isErrorMode return the mutable type, so callers can also
     * write to these values.
     */
    public final MutableLiveData isAtLiveEdge() {
        return atLiveEdge;
    }

    public final LiveData getCueMarkers() {
        return cueMarkers;
    }

    public final LiveData thumbnailPreview() {
        return thumbnailPreview;
    }

    public final LiveData thumbnailOnSeek() {
        return thumbnailOnSeek;
    }

    public final LiveData getClosedCaptionList() {
        return closedCaptionList;
    }

    public final MutableLiveData isErrorMode() {
        return errorMode;
    }

    /**
     * Closes an open settings menu before resuming, then restarts the auto-hide timer so the
     * controls fade during playback.
     */
    public final void play() {
        if (menuController.isMenuVisible()) {
            menuController.setMenuVisible(false);
        }
        playerControls.play();
        scheduleAutoHide();
    }

    /**
     * Unlike play, this does not schedule auto-hide, so the controls stay up while paused.
     */
    public final void pause() {
        if (menuController.isMenuVisible()) {
            menuController.setMenuVisible(false);
        }
        playerControls.pause();
    }

    /**
     * Has an effect only while the stream is DVR; live streams without DVR and VOD are ignored.
     */
    public final void jumpToLiveEdge() {
        // A dvr value that is still unset counts as false.
        if (dvr.getValue() == null ? false : (Boolean) dvr.getValue()) {
            // Reads the seek range's default live position, so a seek-range event must have
            // arrived by the time dvr is true.
            double defaultLivePosition = ((SeekRange) seekRange.getValue()).getDefaultLivePosition();
            playerControls.seek(defaultLivePosition);
        }
    }

    /**
     * Goes through the core view holder; the fullScreen LiveData changes only when the matching
     * fullscreen event comes back.
     */
    public final void setFullscreen(boolean bool) {
        playerCore.setFullscreen(bool);
        scheduleAutoHide();
    }

    /**
     * Passes the position straight through; clamping and the seeking flag are left to the player
     * and its events.
     */
    public final void seek(double position) {
        playerControls.seek(position);
    }

    /**
     * Opening the playlist stops auto-hide so the controls do not vanish while it is shown, and
     * closes any settings menu.
     */
    public final void openPlaylistView() {
        playlistController.togglePlaylistVisibility();
        cancelAutoHide();
        if (menuController.isMenuVisible())
            menuController.setMenuVisible(false);
    }

    /**
     * Switches between track 0 and track 1 only. captionIndex is not changed here; it follows once
     * the captions-changed event comes back.
     */
    public final void toggleCaptions() {
        // Example: index 0 selects track 1 and sets the flag to true; index 2 selects track 0 and
        // sets the flag to false.
        captionsToggled = captionIndex == 0;
        captionsSelector.setCurrentCaptions(captionIndex == 0 ? 1 : 0);
    }

    public final void openCaptionsMenu() {
        menuController.showCaptionsSubmenu();
    }

    public final void openPlaybackRatesMenu() {
        menuController.showPlaybackSubmenu();
    }

    /**
     * A second click closes the menu and returns; otherwise the menu is opened.
     */
    public final void onSettingsClicked() {
        if (menuController.isMenuVisible()) {
            if (menuController.isMenuVisible())
                menuController.setMenuVisible(false);
            return;
        }
        menuController.setMenuVisible(true);
    }

    /**
     * Public wrappers so views can hold the controls open, for example while the user interacts
     * with them.
     */
    public final void pauseControlsAutoHide() {
        cancelAutoHide();
    }

    public final void resumeControlsAutoHide() {
        scheduleAutoHide();
    }

    /**
     * Shows or hides the controls on a tap on the display, unless the player state or the layer
     * controller says taps must be ignored.
     */
    public final void displayClick(boolean isVisible) {
        // The base layer's ad break timer. When it is null, every tap goes through without these
        // checks.
        AdBreakTimer layer = uiLayerController;
        if (layer != null) {
            PlayerState state = stateModel.playerState;
            // Taps are ignored in the error and complete states, and while the layer is locked,
            // busy or blocked. showErrorState and onPlay set the lock.
            if (state == PlayerState.ERROR
                    || state == PlayerState.COMPLETE
                    || layer.locked
                    || layer.busy
                    || layer.blocked) {
                return;
            }
        }
        // Auto-hide is scheduled only when showing, so a hidden layer stays hidden without a
        // timer.
        setUiLayerVisibility(isVisible);
        if (isVisible) {
            scheduleAutoHide();
        }
    }

    /**
     * Sends the visibility to the web player as a JavaScript trigger call.
     */
    public final void dispatchControlBarVisibilityEvent(boolean visible) {
        // Builds the payload, for example {"visible":true}. JSONObject.put throws for a boolean
        // only in theory, so the catch just logs.
        JSONObject obj = new JSONObject();
        try {
            obj.put("visible", visible);
        } catch (JSONException jsone) {
            jsone.printStackTrace();
        }

        // With true the script becomes playerInstance.trigger('controlbarVisibility',
        // {"visible":true});.
        displayState.scriptRunner.runScript(String.format("playerInstance.%s",
                String.format("trigger('%s', %s);", "controlbarVisibility", obj.toString())), true, true);
    }

    /**
     * Mirrors attach. It needs the dispatchers that release later sets to null, so it must run
     * before release.
     */
    @Override
    public final void detach() {
        super.detach();
        lifecycleEvents.removeListener(SetupEventType.SETUP_ERROR, this);
        lifecycleEvents.removeListener(SetupEventType.READY, this);
        videoEvents.removeListener(PlaybackEventType.FIRST_FRAME, this);
        videoEvents.removeListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        videoEvents.removeListener(PlaybackEventType.PLAY, this);
        videoEvents.removeListener(PlaybackEventType.BUFFER, this);
        videoEvents.removeListener(PlaybackEventType.PAUSE, this);
        videoEvents.removeListener(PlaybackEventType.ERROR, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        muteEvents.removeListener(MuteVolumeEventType.MUTE, this);
        fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
        seekEvents.removeListener(SeekEventType.SEEK, this);
        seekEvents.removeListener(SeekEventType.SEEKED, this);
        seekEvents.removeListener(SeekEventType.TIME, this);
        captionsEvents.removeListener(CaptionsEventType.CAPTIONS_LIST, this);
        captionsEvents.removeListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        bufferChangeEvents.removeListener(BufferEventType.BUFFER_CHANGE, this);
        adEvents.removeListener(AdEventType.AD_BREAK_START, this);
        adEvents.removeListener(AdEventType.AD_BREAK_END, this);
        seekRangeEvents.removeListener(PlayerEventType.SEEK_RANGE, this);
        playerCore.cues.listeners.remove(this);
        uiEventBus.listeners.remove(this);
        // Captured in a final local so the posted lambda still works if tabState is changed later.
        final SettingsMenuController tabs = tabState;
        // removeObserver has the same main-thread rule as observeForever, so the call is posted
        // when made from another thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            tabs.getHasAtLeastOneVisibleTab().removeObserver(tabsObserver);
        } else {
            mainHandler.post(() -> tabs.getHasAtLeastOneVisibleTab().removeObserver(tabsObserver));
        }
    }

    /**
     * Drops the references to the dispatchers, the core, the captions selector, the player and the
     * playlist model after the base release. Any callback or control call that reaches these
     * fields afterwards throws NullPointerException.
     */
    @Override
    public final void release() {
        // Fields that are final, and some services such as fullscreenEvents and the menu
        // controllers, are kept.
        super.release();
        videoEvents = null;
        playlistEvents = null;
        muteEvents = null;
        seekEvents = null;
        captionsEvents = null;
        bufferChangeEvents = null;
        lifecycleEvents = null;
        adEvents = null;
        seekRangeEvents = null;
        playerCore = null;
        captionsSelector = null;
        playerInstance = null;
        uiEventBus = null;
    }

    /**
     * Converts cue times given as percentages into seconds from the current duration, then
     * publishes the whole list. Cues with plain times pass through unchanged.
     */
    @Override
    public final void updateCueMarkers(List cues) {
        // The duration is taken from the LiveData, so percentages resolve against the last known
        // duration, or 0 before any time event, which maps every percent cue to 0.
        Double dur = (Double) getPlaybackDuration().getValue();
        Double duration = dur != null ? dur : 0.0;

        // Copies the input so that replacing entries below does not change the caller's list.
        List<CueMarker> cueList = new ArrayList<>(cues);
        for (int i = 0; i < cueList.size(); i++) {
            CueMarker clientMarker = cueList.get(i);
            String begin = clientMarker.getBegin();

            // Only cues whose begin has a percent sign are rewritten. Their end is converted only
            // inside this branch, so a percent end on a cue with a plain begin stays as given.
            if (begin.contains("%")) {
                // Jump through some hoops to get from a string percent to a double timestamp
                double val = Double.parseDouble(begin.replace("%", ""));
                // Example: begin "25%" with duration 200 gives 25 * 200 / 100 = 50.0, stored as
                // "50.0". A non-numeric remainder makes parseDouble throw NumberFormatException.
                val = (val * duration) / 100;

                // End is optional, only check if it exists
                String end = clientMarker.getEnd();
                // A null end, or one without a percent sign, is kept as given.
                if (end != null && end.contains("%")) {
                    double endVal = Double.parseDouble(end.replace("%", ""));
                    endVal = (endVal * duration) / 100;
                    end = String.valueOf(endVal);
                }
                // Replace the original with the new one
                cueList.set(
                        i, new CueMarker(String.valueOf(val), end, clientMarker.getText(), clientMarker.getCueType()));
            }
        }

        // Publishes the list on the calling thread. setValue requires the main thread.
        this.cueMarkers.setValue(cueList);
    }

    /**
     * Called by tabsObserver with each tab-visibility value, including the value it already holds
     * when it is first registered.
     */
    public final void onTabsVisibilityChanged(Boolean visible) {
        settingsAvailable.setValue(visible);
    }

    /**
     * Registration used by the posted path in attach; it uses the same observer instance that
     * detach removes.
     */
    public final void observeTabs(SettingsMenuController tabState) {
        tabState.getHasAtLeastOneVisibleTab()
                .observeForever(tabsObserver);
    }

    /**
     * Lets other code override the tab-driven value; the next tab change overwrites it again.
     */
    public final void setSettingsAvailable(Boolean visible) {
        settingsAvailable.setValue(visible);
    }

    @Override
    public final void onSetupError(SetupErrorEvent setupErrorEvent) {
        showErrorState();
    }

    @Override
    public final void onPlaylist(PlaylistEvent playlistEvent) {
        // The stored size is later compared with playlistIndex in updateNextItemVisibility.
        playlistSize = playlistEvent.getPlaylist().size();
        if (playlistEvent.getPlaylist().size() > 1) {
            multiItemPlaylist.setValue(true);
        } else {
            multiItemPlaylist.setValue(false);
        }
    }

    @Override
    public final void onPlay(PlayEvent playEvent) {
        // Locks the layer while the player reports playing, so display taps are ignored during
        // playback.
        uiLayerController.setLocked(((PlaybackStatus) playerCore.playbackStatusProvider.get()).isPlaying());
        updateNextItemVisibility();

        // After an ad break (or after the ready event, which also sets this flag) the first play
        // clears the flag and restores the controls unless they are hidden or suppressed.
        if (adBreakPlaying) {
            adBreakPlaying = false;
            setUiLayerVisibility(!(stateModel.uiHidden || suppressed));
        }
    }

    @Override
    public final void onPause(PauseEvent pauseEvent) {
        // Pausing brings the controls back unless the session hides them or the layer is
        // suppressed.
        setUiLayerVisibility(!(stateModel.uiHidden || suppressed));
        updateNextItemVisibility();
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        // The flag is cleared again only when a new playlist item starts.
        errorOccurred = true;
        showErrorState();
    }

    public final void updateThumbnailOnSeek(double seekPosition) {
        // Publishes whatever the loader returns for this position, which may be null.
        thumbnailOnSeek.setValue(thumbnailProvider.getThumbnail(seekPosition));
    }

    @Override
    public final void onSeeked(SeekedEvent seekedEvent) {
        // Seeked events carry no duration, so the last known duration is reused, or 0 before any
        // time event, which updateTime then treats as VOD.
        double duration = this.duration.getValue() == null ? 0 : (double) this.duration.getValue();
        updateTime(seekedEvent.getPosition(), duration);
        CastSessionHolder cast = playerCore.castSession;
        // During a cast session the seeking flag is left unchanged, the same as in onSeek.
        if (cast == null || !cast.hasActiveSession()) {
            seeking.setValue(false);
        }
        // Always shows the controls after a seek, without checking uiHidden or suppressed.
        setUiLayerVisibility(true);
    }

    @Override
    public final void onTime(TimeEvent timeEvent) {
        // Every time tick reclassifies the stream and updates position and live-edge state.
        updateTime(timeEvent.getPosition(), timeEvent.getDuration());
    }

    /**
     * Sorts the stream type from the sign of the duration, publishes duration and position, and
     * works out whether playback is at the live edge.
     */
    public final void updateTime(double position, double duration) {
        // Determine stream type
        if (duration == -1) {
            // A duration of exactly -1 is a live stream without DVR.
            live.setValue(true);
            dvr.setValue(false);
            contentType.setValue(StreamType.LIVE);
        } else if (duration < -1) {
            dvr.setValue(true);
            live.setValue(false);
            contentType.setValue(StreamType.DVR);
        } else {
            // Any duration of 0 or more, including 0 before loading, is treated as VOD.
            contentType.setValue(StreamType.VOD);
            live.setValue(false);
            dvr.setValue(false);
        }

        // Update duration
        this.duration.setValue(duration);

        // Update current position and "at live edge" boolean
        long defaultLivePosition = 30;
        // 30 is used only as long as no seek range has arrived; after that, the range's default
        // live position is used.
        if (seekRange.getValue() != null) {
            SeekRange seek = (SeekRange)seekRange.getValue();
            defaultLivePosition = seek.getDefaultLivePosition();
        }

        // Negative positions count back from the live point. Example: duration -120 and position
        // -30 give -30 + 120 = 90.
        if (position < 0) {
            position += Math.abs(duration);
        }
        // For VOD the position is published as received.
        currentPosition.setValue(position);
        // A plain live stream (-1) is always at the edge. Otherwise, with the example above and
        // the fallback 30, 90 >= 30 gives true.
        atLiveEdge.setValue(duration == -1 || position >= defaultLivePosition);
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        boolean isFullscreen = fullscreenEvent.getFullscreen();
        // This event, not setFullscreen, is the only place fullScreen changes after attach.
        fullScreen.setValue(isFullscreen);
        // The next-item button is shown only in fullscreen, so it is recomputed here.
        updateNextItemVisibility();
    }

    @Override
    public final void onMute(MuteEvent muteEvent) {
        // Mirrors the player's mute state so the control stays in sync when mute is changed from
        // outside the controls.
        this.muted.setValue(muteEvent.getMute());
    }

    @Override
    public final void onCaptionsList(CaptionsListEvent captionsListEvent) {
        // Assumes the event always carries a list; a null list would fail at the size check.
        List<Caption> captions = captionsListEvent.getCaptions();
        closedCaptionList.setValue(captions);
        // The index is stored whatever the list size, so toggleCaptions works from the player's
        // current track.
        captionIndex = captionsListEvent.getCurrentCaptionIndex();
        // The toggle is shown only when there are at least two entries. With fewer,
        // closedCaptionActive keeps its previous value.
        if (captions.size() >= 2) {
            closedCaptionsVisible.setValue(true);
            // Any track above 0 counts as captions on.
            closedCaptionActive.setValue(captionIndex > 0);
        } else {
            closedCaptionsVisible.setValue(false);
        }
    }

    @Override
    public final void onCaptionsChanged(CaptionsChangedEvent captionsChangedEvent) {
        // Keeps captionIndex in step with the player after toggleCaptions or a menu selection.
        captionIndex = captionsChangedEvent.getCurrentTrack();
        closedCaptionActive.setValue(captionIndex > 0);
    }

    @Override
    public final void onBufferChange(BufferChangeEvent bufferChangeEvent) {
        // Live streams without DVR (-1) report no buffer progress, so bufferProgress keeps its
        // last value.
        if (bufferChangeEvent.getDuration() != -1) {
            // Converts the buffered percentage into seconds and truncates it to an int.
            int playlistItemTotalDuration = new Double((bufferChangeEvent.getBufferPercent() *
                    bufferChangeEvent.getDuration()) / 100).intValue();
            // Example: 40 percent of 300 gives 120. For DVR the duration is negative, so the
            // absolute value keeps the result positive.
            bufferProgress.setValue(Math.abs(playlistItemTotalDuration));
        }
    }

    @Override
    public final void onPlaylistComplete(PlaylistCompleteEvent playlistCompleteEvent) {
        // At the end of the playlist the controls come back unless hidden or suppressed.
        setUiLayerVisibility(!(stateModel.uiHidden || suppressed));
    }

    @Override
    public final void onFirstFrame(FirstFrameEvent firstFrameEvent) {
        // Asks the web player for its cues on the first frame; the reply comes back through the
        // script handler and reaches updateCueMarkers through the cue handler.
        playerCore.scriptRunner.runScript("WebResultHandler.getCues(JSON.stringify(playerInstance.getCues()));", true, true);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // Cues from the previous item are cleared straight away, before the first frame requests
        // the new ones.
        cueMarkers.setValue(new ArrayList<CueMarker>());
        // Position and duration are reset only when the index actually changes, so a repeated
        // event for the same item keeps them.
        if (playlistIndex != playlistItemEvent.getIndex()) {
            duration.setValue(0.0);
            currentPosition.setValue(0.0);
        }

        // Stored before any next-item check, so later play, pause and fullscreen events compare
        // the new index.
        playlistIndex = playlistItemEvent.getIndex();
        // 101 until a thumbnails track is found, then 103
        thumbnailPreview.setValue(101);
        // The item's tracks are scanned for a thumbnails track; an item without tracks (null)
        // keeps 101.
        List<Caption> captions = playlistItemEvent.getPlaylistItem().getTracks();

        if (captions != null) {
            for (Caption track : captions) {
                if (track.getKind().equals(CaptionType.THUMBNAILS)) {
                    thumbnailPreview.setValue(103);
                }
            }
        }

        // Caption and settings state go back to unavailable until the new item's caption list and
        // tab visibility arrive.
        closedCaptionList.setValue(null);
        closedCaptionsVisible.setValue(false);
        settingsAvailable.setValue(false);
        // The error flag and error mode are cleared for the new item; the layer lock set by
        // showErrorState is not released here.
        errorOccurred = false;
        errorMode.setValue(false);

        // Takes the rate from the player carried by the event, so the control starts the new item
        // at the current rate.
        playbackRate.setValue(playlistItemEvent.getPlayer().getPlaybackRate());
        List<Caption> playlistItemCaptions = playlistItemEvent.getPlaylistItem().getTracks();

        // Runs the same thumbnails check a second time, comparing the kind by identity; it can
        // only set 103.
        updateThumbnailMarkers(playlistItemCaptions);

        String playlistItemTitle = playlistItemEvent.getPlaylistItem().getTitle();
        // Missing title and description become empty strings, so observers never receive null from
        // this path.
        if (playlistItemTitle == null) {
            playlistItemTitle = "";
        }

        String playlistItemDescription = playlistItemEvent.getPlaylistItem().getDescription();
        if (playlistItemDescription == null) {
            playlistItemDescription = "";
        }
        title.setValue(playlistItemTitle);
        description.setValue(playlistItemDescription);
    }

    @Override
    public final void setSuppressed(boolean isSuppressed) {
        // An unchanged value returns before the base class is told, which avoids visibility
        // flicker from repeated calls.
        if (suppressed == isSuppressed) {
            return;
        }

        // The base class updates the suppressed field first, and the visibility checks below read
        // it.
        super.setSuppressed(isSuppressed);

        // The three flags are read after the base update so they reflect the current playback.
        boolean isError = stateModel.playerState == PlayerState.ERROR;
        boolean isComplete = stateModel.playerState == PlayerState.COMPLETE;
        // "Paused" here means the playback status reports not playing, which also covers idle and
        // complete.
        boolean isPaused = !(((PlaybackStatus) playerCore.playbackStatusProvider.get())
                .isPlaying());

        // When not playing and not in error, the controls are hidden in any state other than
        // paused or buffering, unless they are pinned or playback is complete.
        if (isPaused && !isError) {
            PlayerState state = stateModel.playerState;
            if (state != PlayerState.PAUSED
                    && state != PlayerState.BUFFERING
                    && !stateModel.controlsPinned && !isComplete) {
                // Example: an idle player that is not pinned hides the controls here, whatever the
                // new suppressed value is.
                setUiLayerVisibility(false);
                return;
            }
        }
        // Otherwise the controls are shown only when the session does not hide them and the layer
        // is not suppressed.
        setUiLayerVisibility(!stateModel.uiHidden && !suppressed);
    }

    private void updateNextItemVisibility() {
        // Example: index 1 of 3 gives 1 < 2, true; the last index, 2, gives false. Before a
        // playlist event, size 0 always gives false.
        boolean hasNextItem = playlistIndex < playlistSize - 1;

        // An unset fullscreen value counts as not fullscreen.
        boolean isFullscreen = fullScreen.getValue() == null ? false : (boolean) fullScreen.getValue();

        // The next-item button is shown only in fullscreen and when a later item exists.
        nextItemVisible.setValue(isFullscreen && hasNextItem);
    }

    @Override
    public final void onNextItemAvailable(NextItemEvent event) {
        // Any next or related item, even in a single-item playlist, marks the playlist as
        // multi-item; a null item changes nothing.
        if (event.item != null) {
            multiItemPlaylist.setValue(true);
        }
    }

    @Override
    public final void onRelatedItemAvailable(RelatedItemEvent event) {
        if (event.item != null) {
            multiItemPlaylist.setValue(true);
        }
    }

    @Override
    public final void onPlayerInitialized(JWPlayer jwPlayer) {
        // Kept only for reference; no other method here reads it.
        this.player = jwPlayer;
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        // Only sets the flag; onBuffer then hides the controls, and the next play restores them.
        adBreakPlaying = true;
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        // Shows the controls when the break ends, unless hidden or suppressed; the flag itself is
        // cleared by the next play event.
        setUiLayerVisibility(!(stateModel.uiHidden || suppressed));
    }

    // App API
    public final LiveData getPlaybackRate() {
        // Getters for values fed by rate, seek-range and seek events.
        return playbackRate;
    }

    public final LiveData getSeekRange() {
        return seekRange;
    }

    public final LiveData isSeeking() {
        return seeking;
    }

    /**
     * Chapter calls go to the chapters listener, which owns that LiveData.
     */
    public final LiveData isChapterTitleVisible() {
        return chapters.isChapterTitleVisible();
    }

    public final LiveData getCurrentChapterTitle() {
        return chapters.getChapterTitle();
    }

    public final void showChapterMenu() {
        chapters.showChapterMenu();
    }

    public final LiveData getChapterList() {
        return chapters.getChapterList();
    }

    @Override
    public final void onPlaybackRateChanged(PlaybackRateChangedEvent playbackRateChangedEvent) {
        // Keeps the rate control in sync after any rate change, including ones not made through
        // the menu.
        playbackRate.setValue(playbackRateChangedEvent.getPlaybackRate());
    }

    private void showErrorState() {
        // Shows the error UI unless the session hides the controls or the layer is suppressed.
        setUiLayerVisibility(!(stateModel.uiHidden || suppressed));
        // Locking makes displayClick ignore taps, so the error controls stay up. The next play
        // event sets the lock from the playing status again.
        uiLayerController.setLocked(true);
        // Error mode is cleared when the next playlist item starts.
        errorMode.setValue(true);
    }

    @Override
    public final void onSeekRangeChanged(SeekRangeEvent seekRangeEvent) {
        // Stored as received; updateTime and jumpToLiveEdge read it later.
        seekRange.setValue(seekRangeEvent.seekRange);
    }

    private void updateThumbnailMarkers(List<Caption> thumbnails) {
        // A null track list leaves thumbnailPreview as it is.
        if (thumbnails == null) {
            return;
        }
        for (Caption caption : thumbnails) {
            // Uses identity comparison on the kind, while onPlaylistItem uses equals; either match
            // sets 103.
            if (caption.getKind() == CaptionType.THUMBNAILS) {
                thumbnailPreview.setValue(103);
            }
        }
    }

    @Override
    public final void onBuffer(BufferEvent bufferEvent) {
        // Buffering shows the controls unless an ad break (or the post-ready phase) has set the
        // flag, in which case they are hidden.
        setUiLayerVisibility(!adBreakPlaying);
    }

    @Override
    public final void onSeek(SeekEvent seekEvent) {
        // The seeking flag is set only for local playback; during an active cast session it stays
        // unchanged, and onSeeked clears it the same way.
        CastSessionHolder cast = playerCore.castSession;
        if (cast == null || !cast.hasActiveSession()) {
            seeking.setValue(true);
        }
    }

    @Override
    public final void onReady(ReadyEvent readyEvent) {
        // Sets the ad-break flag at ready, so buffering keeps the controls hidden and the first
        // play event restores them.
        adBreakPlaying = true;
        // The controls start hidden once the player is ready.
        setUiLayerVisibility(false);
    }
}
