/*
 * Creates one presenter or view model per UI group and keeps it in the presenters map, keyed by
 * UiGroup, which the rest of the UI reads to drive each group. The constructor stores its
 * collaborators, then creates the presenters on the main thread, either at once when already there
 * or by posting to mainHandler. Presenters are linked through anonymous listener objects that look
 * up their peers in the map when called, so a listener gives a default value or does nothing while
 * its target is absent. Config changes go through updateConfig, which resets two flags on the
 * shared AdBreakTimer and then pushes the config to each presenter whose group is not hidden.
 */
package com.jwplayer.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.core.AdClickHandler;
import com.jwplayer.core.AdsConfig;
import com.jwplayer.core.AudioTracksSource;
import com.jwplayer.core.CaptionsSource;
import com.jwplayer.core.EventHub;
import com.jwplayer.core.QualitySource;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.ui.viewmodels.ChaptersViewModel;
import com.jwplayer.thumbnails.ThumbnailLoader;
import com.jwplayer.ui.controls.AdStateController;
import com.jwplayer.ui.controls.AdsViewModel;
import com.jwplayer.ui.controls.AudioTracksSubmenu;
import com.jwplayer.ui.controls.AutoHideViewModel;
import com.jwplayer.ui.controls.BaseControls;
import com.jwplayer.ui.controls.CastMenu;
import com.jwplayer.ui.controls.CaptionsSubmenu;
import com.jwplayer.ui.controls.CenterControlsPresenter;
import com.jwplayer.ui.controls.ChapterMenuController;
import com.jwplayer.ui.controls.ErrorController;
import com.jwplayer.ui.controls.LogoController;
import com.jwplayer.ui.controls.NextUpPresenter;
import com.jwplayer.ui.controls.NextUpViewModel;
import com.jwplayer.ui.controls.OverlayPresenter;
import com.jwplayer.ui.controls.PlaybackSubmenuPresenter;
import com.jwplayer.ui.controls.PlayerControlsViewModel;
import com.jwplayer.ui.controls.QualityMenuViewModel;
import com.jwplayer.ui.controls.SettingsMenuController;
import com.jwplayer.ui.state.ConnectionState;
import com.jwplayer.ui.state.UiStateController;
import com.jwplayer.ui.time.HiddenGroups;
import com.jwplayer.ui.time.UiPresenterRegistry;
import com.jwplayer.ui.chapters.ChapterTrack;
import com.longtailvideo.jwplayer.bridge.PlayerConfig2;
import com.longtailvideo.jwplayer.bridge.ViewHolder;
import com.longtailvideo.jwplayer.bridge.display.DisplayState;
import com.longtailvideo.jwplayer.events.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.layout.UiLayout.LayoutConfig;
import com.longtailvideo.jwplayer.common.NullAdsSource;
import com.longtailvideo.jwplayer.common.context.PlayerContext;
import com.longtailvideo.jwplayer.player.Player2;
import com.longtailvideo.jwplayer.playlist.PlaylistModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PlayerUiController {
    public final AudioTracksSource audioTracksSource;
    public SeekEventDispatcher castSession;
    public SessionManager castSessionManager;
    public ChapterTrack castingManager;
    public ThumbnailLoader castingController;
    public UiStateController uiModel;
    public final EventHub eventHub;
    /**
     * Raw map from UiGroup to the presenter made for it. createPresenters fills it; the listeners,
     * togglePlaylistVisibility2 and applyConfigToPresenters read it, and each read casts the entry
     * to the type it expects.
     */
    public HashMap presenters = new HashMap();
    public final DisplayState displayState;
    public List layers;
    public LayoutConfig layoutConfig;
    public ViewHolder viewHolder;
    public final CaptionsSource captionsSource;
    public LayoutConfig secondaryLayoutConfig;
    public AdsConfig adsConfig;
    public AdClickHandler adsOptions;
    public final PlayerConfig2 playerEvents;
    public final PlaylistModel playlistModel;
    public MediaRouter mediaRouter;
    public final PlayerContext playerContext;
    public final QualitySource qualitySource;
    public Player2 player;
    public Handler mainHandler;
    /**
     * Shared AdBreakTimer handed to many presenters, sometimes as two arguments of one call;
     * updateConfig clears its timerRunning and breakPending flags.
     */
    public AdBreakTimer uiLayerState;

    public PlayerUiController(
            PlayerContext playerContext,
            UiStateController playerUiModel,
            LayoutConfig layoutConfig,
            LayoutConfig secondaryLayoutConfig,
            ViewHolder viewHolder,
            EventHub eventHub,
            Handler mainHandler,
            AdBreakTimer breakTimer,
            ArrayList layers,
            ThumbnailLoader castingController,
            MediaRouter mediaRouter,
            SessionManager castSessionManager,
            SeekEventDispatcher castSession,
            ChapterTrack castingManager,
            Player2 player,
            QualitySource qualitySource,
            AudioTracksSource audioTracksSource,
            DisplayState displayState,
            CaptionsSource captionsSource,
            PlaylistModel playlistModel,
            AdsConfig adsConfig,
            AdClickHandler adsOptions,
            PlayerConfig2 playerEvents) {

        this.playerContext = playerContext;
        this.uiModel = playerUiModel;
        this.layoutConfig = layoutConfig;
        this.secondaryLayoutConfig = secondaryLayoutConfig;
        this.viewHolder = viewHolder;
        this.eventHub = eventHub;
        this.mainHandler = mainHandler;
        this.uiLayerState = breakTimer;
        this.layers = layers;
        this.castingController = castingController;
        this.mediaRouter = mediaRouter;
        this.castSessionManager = castSessionManager;
        this.castSession = castSession;
        this.castingManager = castingManager;
        this.player = player;
        this.qualitySource = qualitySource;
        this.audioTracksSource = audioTracksSource;
        this.displayState = displayState;
        this.captionsSource = captionsSource;
        this.playlistModel = playlistModel;
        this.adsConfig = adsConfig;
        this.adsOptions = adsOptions;
        this.playerEvents = playerEvents;

        // presenters are created on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.createPresenters();
            return;
        }
        // Off the main thread, creation is deferred, so presenters stays empty until the posted
        // task runs, and code that reads the map right after construction from that thread can
        // find no entries.
        mainHandler.post(() -> this.createPresenters());
    }

    /**
     * Builds presenters so that each object another constructor takes as an argument exists first;
     * for example, the four submenus come before the settings menu and the settings menu before
     * the control bar. Each presenter is registered under its group as soon as it is made, and
     * putting a group a second time would replace the earlier entry, since HashMap.put overwrites.
     */
    public final void createPresenters() {
        UiPresenterRegistry presenterRegistry = new UiPresenterRegistry();

        // This single instance is both the PLAYER_CONTROLS_CONTAINER presenter and an argument to
        // the center controls and the control bar, so all three work on the same ad state.
        AdStateController adStateController = new AdStateController(layoutConfig.context, this.displayState, layoutConfig.config, layoutConfig.settings, layoutConfig.options);
        presenters.put(UiGroup.PLAYER_CONTROLS_CONTAINER, adStateController);

        // nextup
        NextUpPresenter nextUpPresenter = new NextUpPresenter(
                layoutConfig.context,
                layoutConfig.config,
                layoutConfig.layoutParams,
                layoutConfig.model,
                layoutConfig.settings,
                viewHolder,
                player,
                playlistModel,
                eventHub,
                layoutConfig.options);

        presenters.put(UiGroup.NEXT_UP, nextUpPresenter);

        // The auto-hide view model serves as the SIDE_SEEK presenter.
        AutoHideViewModel autoHideViewModel = new AutoHideViewModel(eventHub, uiLayerState, layoutConfig.context);
        presenters.put(UiGroup.SIDE_SEEK, autoHideViewModel);


        // The shared timer is passed twice and fills two separate parameters.
        LogoController logoController = new LogoController(uiModel, uiLayerState, uiLayerState, layoutConfig.context, layoutConfig.settings, viewHolder.controlsView);
        presenters.put(UiGroup.LOGO_VIEW, logoController);

        ErrorController errorController = new ErrorController(layoutConfig.lifecycleOwner, layoutConfig.context, layoutConfig.options, layoutConfig.config);
        presenters.put(UiGroup.ERROR, errorController);

        // Overlay
        OverlayPresenter overlayPresenter = new OverlayPresenter(
                viewHolder,
                layoutConfig.options,
                layoutConfig.config,
                layoutConfig.lifecycleOwner,
                layoutConfig.context,
                layoutConfig.settings,
                layoutConfig.renderer,
                layoutConfig.timeline);
        presenters.put(UiGroup.OVERLAY, overlayPresenter);

        // Built before the CastMenu exists, so each method finds CASTING_MENU in presenters at
        // call time. Until it is registered, disconnect does nothing, isCastIconVisible gives
        // false, getCastingState gives DISCONNECTED and the device name is an empty string.
        CastingListener castingListener = new CastingListener() {
            @Override
            public void disconnect() {
                CastMenu c1 = (CastMenu) presenters.get(UiGroup.CASTING_MENU);
                if (c1 != null) {
                    c1.disconnect();
                }
            }

            @Override
            public void show() {
                // The lookup runs on the calling thread, but the visibility change is posted to
                // mainHandler, so it takes effect on the main thread after the current task.
                BaseControls c1 = (BaseControls) presenters.get(UiGroup.CASTING_MENU);
                mainHandler.post(() -> {
                    if (c1 != null) {
                        c1.setUiLayerVisibility(true);
                    }
                });
            }

            @Override
            public LiveData isCastIconVisible() {
                CastMenu e1 = (CastMenu) presenters.get(UiGroup.CASTING_MENU);
                if (e1 == null) {
                    // A fresh MutableLiveData is returned on each such call, so an observer of it
                    // never sees later casting changes.
                    return new MutableLiveData(false);
                }
                return e1.isCastIconVisible();
            }

            @Override
            public LiveData getCastingState() {
                CastMenu e1 = (CastMenu) presenters.get(UiGroup.CASTING_MENU);
                if (e1 == null) {
                    return new MutableLiveData(ConnectionState.DISCONNECTED);
                }
                return e1.getCastingState();
            }

            @Override
            public LiveData getCurrentlyCastingDeviceName() {
                CastMenu e1 = (CastMenu) presenters.get(UiGroup.CASTING_MENU);
                return e1 == null ? new MutableLiveData("") : e1.getCurrentlyCastingDeviceName();
            }
        };

        // Gets castingListener instead of the cast menu, because the menu is created further down
        // and the listener reaches it through presenters.
        CenterControlsPresenter centerControlsPresenter = new CenterControlsPresenter(
                uiModel,
                viewHolder,
                eventHub,
                player,
                layoutConfig.lifecycleOwner,
                layoutConfig.context,
                layoutConfig.options,
                layoutConfig.config,
                layoutConfig.layoutParams,
                layoutConfig.settings,
                layoutConfig.renderer,
                layoutConfig.timeline,
                uiLayerState,
                uiLayerState,
                adStateController,
                viewHolder.controlsView,
                castingListener);

        presenters.put(UiGroup.CENTER_CONTROLS, centerControlsPresenter);


        new ArrayList().add(nextUpPresenter);

        // captions Submenu
        CaptionsSubmenu captionsSubmenuController = new CaptionsSubmenu(
                layoutConfig.dispatcher,
                layoutConfig.config,
                layoutConfig.context,
                uiLayerState,
                captionsSource);
                // Each submenu is registered under its own group and also passed into the
                // SettingsMenuController below, so both routes reach the same instance.
                presenters.put(UiGroup.SETTINGS_CAPTIONS_SUBMENU, captionsSubmenuController);

        // quality settings
        QualityMenuViewModel qualityMenuViewModel = new QualityMenuViewModel(playerContext, layoutConfig.visibility, layoutConfig.config, layoutConfig.context, uiLayerState, qualitySource);
                presenters.put(UiGroup.SETTINGS_QUALITY_SUBMENU, qualityMenuViewModel);

        // audio tracks settings
        AudioTracksSubmenu audioTracksSubmenu = new AudioTracksSubmenu(
                layoutConfig.flags,
                layoutConfig.config,
                layoutConfig.context,
                uiLayerState,
                audioTracksSource);
                presenters.put(UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU, audioTracksSubmenu);

        // playback speed settings
        PlaybackSubmenuPresenter playbackSubmenuPresenter = new PlaybackSubmenuPresenter(viewHolder, eventHub, layoutConfig.options, layoutConfig.config, layoutConfig.layoutParams, layoutConfig.context, uiLayerState);
                presenters.put(UiGroup.SETTINGS_PLAYBACK_SUBMENU, playbackSubmenuPresenter);

        // the settings menu
        List presenterFlags = new ArrayList();
        presenterFlags.add(centerControlsPresenter);

        // Created after all four submenus because it takes each of them directly.
        SettingsMenuController settingsMenu = new
                SettingsMenuController(layoutConfig.context, layoutConfig.config, layoutConfig.renderer, qualityMenuViewModel,
                captionsSubmenuController,
                audioTracksSubmenu,
                playbackSubmenuPresenter,
                mainHandler,
                eventHub,
                viewHolder.controlsView,
                presenterFlags,
                uiLayerState);

        presenters.put(UiGroup.SETTINGS_MENU, settingsMenu);

        // Control Bar
        SettingsMenuListener settingsMenuListener = new SettingsMenuListener() {
            @Override
            public void showCaptionsSubmenu() {
                BaseControls c1 = (BaseControls) presenters.get(UiGroup.SETTINGS_MENU);
                mainHandler.post(() -> {
                    if (c1 != null) {
                        // The entry under SETTINGS_MENU is the SettingsMenuController registered
                        // above, so this cast matches it.
                        SettingsMenuController c2 = (SettingsMenuController) c1;
                        c1.setUiLayerVisibility(true);
                        c2.setSelectedSubmenu(UiGroup.SETTINGS_CAPTIONS_SUBMENU);
                    }
                });
            }

            @Override
            public void setMenuVisible(boolean z) {
                BaseControls c1 = (BaseControls) presenters.get(UiGroup.SETTINGS_MENU);
                mainHandler.post(() -> {
                    if (c1 != null) {
                        c1.setUiLayerVisibility(z);
                    }
                });
            }

            @Override
            public boolean isMenuVisible() {
                // Reads the current LiveData value without posting, so a visibility change still
                // queued on mainHandler is not yet seen. A missing menu or a null value counts as
                // hidden.
                BaseControls c1 = (BaseControls) presenters.get(UiGroup.SETTINGS_MENU);
                if (c1 != null) {
                    Boolean visible = (Boolean) c1.isUiLayerVisible().getValue();
                    if (visible != null) {
                        return visible.booleanValue();
                    }
                }
                return false;
            }

            @Override
            public void showPlaybackSubmenu() {
                BaseControls c1 = (BaseControls) presenters.get(UiGroup.SETTINGS_MENU);
                mainHandler.post(() -> {
                    if (c1 != null) {
                        SettingsMenuController c2 = (SettingsMenuController) c1;
                        c1.setUiLayerVisibility(true);
                        c2.setSelectedSubmenu(UiGroup.SETTINGS_PLAYBACK_SUBMENU);
                    }
                });
            }
        };

        // Lets the control bar toggle the playlist through togglePlaylistVisibility2, which finds
        // the PLAYLIST presenter registered further down.
        PlaylistToggler playlistToggler = () -> PlayerUiController.this.togglePlaylistVisibility2();

        ChapterMenuController ChapterDataSource = new ChapterMenuController(layoutConfig.context, layoutConfig.renderer, castingManager, this.castingController, eventHub);
        // Looks up CHAPTERS at call time and falls back to an empty LiveData, false, or an empty
        // string when there is no entry. showChapterMenu then does nothing. The entry is put into
        // the map just after this object is defined.
        ChaptersListener chaptersListener = new ChaptersListener() {
            @Override
            public LiveData getChapterList() {
                BaseControls c1 = presenters.containsKey(UiGroup.CHAPTERS) ? (BaseControls) presenters.get(UiGroup.CHAPTERS) : null;
                return c1 == null ? new MutableLiveData<>() : ((ChaptersViewModel) c1).getChapterList();
            }

            @Override
            public LiveData isChapterTitleVisible() {
                BaseControls c1 = presenters.containsKey(UiGroup.CHAPTERS) ? (BaseControls) presenters.get(UiGroup.CHAPTERS) : null;
                return c1 == null ? new MutableLiveData(false) : ((ChaptersViewModel) c1).isChapterTitleVisible();
            }

            @Override
            public LiveData getChapterTitle() {
                BaseControls c1 = presenters.containsKey(UiGroup.CHAPTERS) ? (BaseControls) presenters.get(UiGroup.CHAPTERS) : null;
                return c1 == null ? new MutableLiveData("") : ((ChaptersViewModel) c1).getCurrentChapterTitle();
            }

            @Override
            public void showChapterMenu() {
                BaseControls c1 = presenters.containsKey(UiGroup.CHAPTERS) ? (BaseControls) presenters.get(UiGroup.CHAPTERS) : null;
                if (c1 != null) {
                    ((ChaptersViewModel) c1).showChapterMenu();
                }
            }
        };
                presenters.put(UiGroup.CHAPTERS, ChapterDataSource);

        // The control bar takes the playlist toggler, settings listener, settings menu, chapters
        // listener, casting objects and shared ad state, so it is the point where several other
        // groups meet.
        BaseControls controlBarView = new PlayerControlsViewModel(mainHandler, uiModel, viewHolder, eventHub, player, playlistModel, layoutConfig.lifecycleOwner, layoutConfig.options, layoutConfig.config, layoutConfig.scope, layoutConfig.renderer, layoutConfig.layoutParams, layoutConfig.dispatcher, layoutConfig.resources, layoutConfig.context, this.displayState, layoutConfig.settings, playlistToggler, settingsMenuListener, settingsMenu, uiLayerState, uiLayerState, this.castingController, adStateController, this.castSession, viewHolder.controlsView, chaptersListener, this.captionsSource, presenterRegistry);

        // Besides going into the map, the control bar is appended to the caller-supplied layers
        // list, which the caller still holds.
        layers.add(controlBarView);
                presenters.put(UiGroup.CONTROLBAR, controlBarView);

        // The playlist view model receives the control bar, center controls and next-up presenter
        // as one list, in that order.
        ArrayList fragments = new ArrayList();
        fragments.add(controlBarView);
        fragments.add(centerControlsPresenter);
        fragments.add(nextUpPresenter);

        // Playlist
        NextUpViewModel nextUpViewModel = new NextUpViewModel(playerContext, layoutConfig.context, layoutConfig.config, layoutConfig.model, layoutConfig.options, layoutConfig.renderer, viewHolder, player, viewHolder.controlsView, fragments, playlistModel, eventHub);
        presenters.put(UiGroup.PLAYLIST, nextUpViewModel);

        // Cast Menu
        ArrayList castMenuFragments = new ArrayList();
        castMenuFragments.add(controlBarView);
        castMenuFragments.add(centerControlsPresenter);

        CastMenu castMenu = new CastMenu(
                layoutConfig.context,
                eventHub,
                viewHolder.controlsView,
                castMenuFragments,
                uiLayerState,
                this.mediaRouter,
                this.castSessionManager,
                layoutConfig.options,
                playerEvents);
        presenters.put(UiGroup.CASTING_MENU, castMenu);

        // Ads
        AdsViewModel adsViewModel = new AdsViewModel(playerContext, layoutConfig.context, layoutConfig.settings, layoutConfig.renderer, layoutConfig.context, this.adsConfig, this.adsOptions, viewHolder, uiLayerState, new NullAdsSource());
        presenters.put(UiGroup.ADS_CONTROL, adsViewModel);
    }

    /**
     * Flips the playlist layer's visibility and returns the new state. Showing also calls
     * showOverlay, and hiding calls hideOverlay, both with "interaction". Example: if
     * isUiLayerVisible holds false, then z is false, the layer is set visible, the overlay is
     * shown and true is returned. A missing PLAYLIST presenter or a null LiveData value changes
     * nothing and returns false.
     */
    public final boolean togglePlaylistVisibility2() {
        NextUpViewModel nextUpViewModel = (NextUpViewModel) presenters.get(UiGroup.PLAYLIST);
        if (nextUpViewModel != null) {
            Boolean uiLayerVisibility = (Boolean) nextUpViewModel.isUiLayerVisible().getValue();
            if (uiLayerVisibility != null) {
                boolean z = uiLayerVisibility;
                nextUpViewModel.setUiLayerVisibility(!z);
                if (!z) {
                    nextUpViewModel.showOverlay("interaction", "interaction");
                    return !z;
                } else {
                    nextUpViewModel.hideOverlay("interaction");
                }
                return !z;
            }
        }
        return false;
    }

    /**
     * Calls attach with the config on each registered presenter. Groups listed in
     * HiddenGroups.hiddenGroups and groups with no map entry are skipped. updateConfig runs this
     * only on the main thread.
     */
    public final void applyConfigToPresenters(PlayerConfig playerConfig) {
        for (UiGroup group : UiGroup.values()) {
            if (!HiddenGroups.hiddenGroups.contains(group)) {
                BaseControls owner = (BaseControls) presenters.get(group);
                if (owner != null) {
                    owner.attach(playerConfig);
                }
            }
        }
    }

    /**
     * Clears both AdBreakTimer flags on the calling thread first, so they are already reset when
     * any presenter gets the new config. Then it applies the config directly on the main thread or
     * posts applyConfig otherwise.
     */
    public final void updateConfig(PlayerConfig playerConfig) {
        uiLayerState.timerRunning = false;
        uiLayerState.breakPending = false;

        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.applyConfigToPresenters(playerConfig);
            return;
        }
        // applyConfig only forwards to applyConfigToPresenters, so both paths do the same work.
        mainHandler.post(() -> this.applyConfig(playerConfig));
    }

    public final void applyConfig(PlayerConfig playerConfig) {
        applyConfigToPresenters(playerConfig);
    }

    /**
     * Implemented in createPresenters by a lambda that forwards to togglePlaylistVisibility2.
     */
    public interface PlaylistToggler {
        boolean togglePlaylistVisibility();
    }

    /**
     * Implemented in createPresenters by an object that reads CHAPTERS from presenters on each
     * call.
     */
    public interface ChaptersListener {
        LiveData isChapterTitleVisible();

        void showChapterMenu();

        LiveData getChapterTitle();

        LiveData getChapterList();
    }

    /**
     * Implemented in createPresenters by an object that reads CASTING_MENU from presenters on each
     * call.
     */
    public interface CastingListener {
        void disconnect();

        void show();

        LiveData isCastIconVisible();

        LiveData getCastingState();

        LiveData getCurrentlyCastingDeviceName();
    }

    /**
     * Implemented in createPresenters by an object that reads SETTINGS_MENU from presenters on
     * each call.
     */
    public interface SettingsMenuListener {
        boolean isMenuVisible();

        void setMenuVisible(boolean z);

        void showCaptionsSubmenu();

        void showPlaybackSubmenu();
    }
}
