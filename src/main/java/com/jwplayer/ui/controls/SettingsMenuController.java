/*
 * Drives a settings menu built from four submenus (quality, audio tracks, captions and playback
 * rate), publishing the available tabs, the selected tab and the chosen quality and rate as
 * LiveData. attach resets these values and posts a Runnable on the handler that subscribes to each
 * submenu's icon visibility and current selection. detach cancels that Runnable if it is still
 * pending and removes the observers. Icon changes rebuild the tab map, and a selection in any
 * submenu closes the menu and requests a reset. Opening or closing through setUiLayerVisibility
 * also toggles the other UI groups, pauses or resumes playback outside fullscreen and notifies
 * uiRoot.
 */
package com.jwplayer.ui.controls;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jwplayer.playback.EventHub;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnFullscreenListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlaylistItemListener;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.ui.AdBreakTimer;
import com.jwplayer.ui.MenuGroup;
import com.jwplayer.ui.UiGroupVisibility;
import com.longtailvideo.jwplayer.bridge.PlayerControl;
import com.longtailvideo.jwplayer.events.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.type.FullscreenEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class SettingsMenuController extends BaseControls implements
        VideoPlayerEvents$OnPlaylistItemListener, VideoPlayerEvents$OnFullscreenListener {
    public MutableLiveData selectedSubmenuData;
    public QualityMenuViewModel qualityMenu;
    public CaptionsSubmenu captionsMenu;
    public Observer captionsSelectedObserver;
    public MutableLiveData hasVisibleTabData;
    public Observer qualitySelectedObserver;
    public PlaybackSubmenuPresenter playbackRateMenu;
    public Handler mainHandler;
    /**
     * Held so that detach can cancel it if it has not run yet.
     */
    private Runnable registerObservers;
    public com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher playlistEvents;
    public Observer playbackRateSelectedObserver;
    public MutableLiveData qualityLevelData;
    public AudioTracksSubmenu audioMenu;
    public Observer audioSelectedObserver;
    public MutableLiveData playbackRateData;
    public MutableLiveData visibleTabsData;
    public com.longtailvideo.jwplayer.events.dispatch.FullscreenEventDispatcher fullscreenEvents;
    /**
     * menuShown value from the last visibility change; UiGroupVisibility.update runs only when a
     * new value differs from it.
     */
    public boolean lastMenuVisible = false;
    public List uiGroups;
    public Observer captionsIconObserver;
    public Observer playbackRateIconObserver;
    public AdBreakTimer uiRoot;
    public MutableLiveData shouldResetMenuData;
    public PlayerControl playerApi;
    public Observer qualityIconObserver;
    /**
     * Player state captured at attach and each time the menu opens; closing resumes playback only
     * if this snapshot was PLAYING.
     */
    public PlayerState playerState;
    public final EventHub playbackController;
    public Observer audioIconObserver;
    public MutableLiveData fullscreenData;

    public SettingsMenuController(ControlsEventDispatcher uiBus, com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher playlist,
                                  com.longtailvideo.jwplayer.events.dispatch.FullscreenEventDispatcher fullscreen, QualityMenuViewModel qualityMenuViewModel, CaptionsSubmenu subtitlesSubmenu, AudioTracksSubmenu audioTracksSubmenu,
                                  PlaybackSubmenuPresenter playbackSubmenuPresenter, Handler handler, EventHub playbackE, PlayerControl controller, List list, AdBreakTimer uiRoot) {
        super(uiBus);
        this.playlistEvents = playlist;
        this.fullscreenEvents = fullscreen;
        this.playbackController = playbackE;
        this.playerApi = controller;
        this.uiGroups = list;
        this.uiRoot = uiRoot;
        this.mainHandler = handler;
        this.qualityMenu = qualityMenuViewModel;
        this.captionsMenu = subtitlesSubmenu;
        this.audioMenu = audioTracksSubmenu;
        this.playbackRateMenu = playbackSubmenuPresenter;
        this.visibleTabsData = new MutableLiveData();
        this.hasVisibleTabData = new MutableLiveData();
        this.fullscreenData = new MutableLiveData();
        this.shouldResetMenuData = new MutableLiveData();
        this.qualityLevelData = new MutableLiveData();
        this.playbackRateData = new MutableLiveData();
        this.selectedSubmenuData = new MutableLiveData();
    }

    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);
        this.hasVisibleTabData.setValue(false);
        this.fullscreenData.setValue(false);
        this.shouldResetMenuData.setValue(false);
        this.qualityLevelData.setValue(null);
        this.playbackRateData.setValue("");
        // Initial snapshot, so a close before any open compares against the state at attach.
        this.playerState = this.playerApi.getState();
        // observeForever must be called on the main thread, so registration runs inside a Runnable
        // posted to mainHandler. LiveData hands a new observer its current value if one is set, so
        // a submenu that already has a selection triggers the close-and-reset path right after
        // registration.
        this.registerObservers = () -> {
            this.qualityIconObserver = value -> this.onQualityMenuIconChanged(value);
            this.audioIconObserver =
                value -> this.onAudioMenuIconChanged(value);

            this.playbackRateIconObserver =
                value -> this.onPlaybackRateMenuIconChanged(value);

            this.captionsIconObserver =
                value -> this.onCaptionsMenuIconChanged(value);

            this.qualitySelectedObserver =
                value -> this.onQualityLevelSelected(value);

            this.audioSelectedObserver =
                value -> this.onAudioTrackSelected(value);

            this.playbackRateSelectedObserver =
                value -> this.onPlaybackRateSelected(value);

            // The captions selection has no LiveData of its own here; it only requests a reset and
            // closes the menu.
            this.captionsSelectedObserver =
                value -> {
                    this.shouldResetMenuData.setValue(true);
                    this.setUiLayerVisibility(false);
                };

            this.qualityMenu.isMenuIconVisible().observeForever(this.qualityIconObserver);
            this.audioMenu.isMenuIconVisible().observeForever(this.audioIconObserver);
            this.playbackRateMenu.isMenuIconVisible().observeForever(this.playbackRateIconObserver);
            this.captionsMenu.isMenuIconVisible().observeForever(this.captionsIconObserver);
            this.qualityMenu.getCurrentlySelectedItem().observeForever(this.qualitySelectedObserver);
            this.audioMenu.getCurrentlySelectedItem().observeForever(this.audioSelectedObserver);
            this.playbackRateMenu.getCurrentlySelectedItem().observeForever(this.playbackRateSelectedObserver);
            this.captionsMenu.getCurrentlySelectedItem().observeForever(this.captionsSelectedObserver);
        };
        this.mainHandler.post(this.registerObservers);
    }

    public final void onQualityMenuIconChanged(Object value) {
        // Icon observers ignore the value and recompute the whole tab set from all four submenus.
        this.updateVisibleTabs();
    }

    public final void onAudioMenuIconChanged(Object value) {
        this.updateVisibleTabs();
    }

    public final void onPlaybackRateMenuIconChanged(Object value) {
        this.updateVisibleTabs();
    }

    public final void onCaptionsMenuIconChanged(Object value) {
        this.updateVisibleTabs();
    }

    public final void onQualityLevelSelected(Object value) {
        // The order is to store the level, set the reset flag, then close the menu.
        this.qualityLevelData.setValue((QualityLevel) value);
        this.shouldResetMenuData.setValue(true);
        this.setUiLayerVisibility(false);
    }

    public final void onAudioTrackSelected(Object value) {
        this.shouldResetMenuData.setValue(true);
        this.setUiLayerVisibility(false);
    }

    public final void onPlaybackRateSelected(Object value) {
        // The selected playback rate is stored as a String, matching the empty-string default set
        // in attach.
        this.playbackRateData.setValue((String) value);
        this.shouldResetMenuData.setValue(true);
        this.setUiLayerVisibility(false);
    }

    public final void setSelectedSubmenu(UiGroup uiGroup) {
        this.selectedSubmenuData.setValue(uiGroup);
    }

    public final LiveData getSelectedSubmenu() {
        return this.selectedSubmenuData;
    }

    public final LiveData getVisibleTabs() {
        return this.visibleTabsData;
    }

    public final LiveData getHasAtLeastOneVisibleTab() {
        return this.hasVisibleTabData;
    }

    public final LiveData shouldResetMenu() {
        return this.shouldResetMenuData;
    }

    public final LiveData getCurrentQualityLevel() {
        return this.qualityLevelData;
    }

    public final LiveData getCurrentPlaybackRate() {
        return this.playbackRateData;
    }

    @Override
    public final void setUiLayerVisibility(Boolean bool) {
        // A null current or requested value counts as false, so a first call with false before
        // anything is set does nothing.
        Boolean currentValue = (Boolean) this.isUiLayerVisible().getValue();
        boolean fullscreen = false;
        boolean wasVisible = currentValue != null ? currentValue.booleanValue() : false;
        boolean visible;
        if (bool != null) {
            visible = bool;
        } else {
            visible = false;
        }
        // Only real changes continue, so repeated close requests from tab updates, fullscreen exit
        // or new items have no effect.
        if (wasVisible != visible) {
            super.setUiLayerVisibility(visible);
            Boolean fullscreenValue = (Boolean) this.isFullscreen().getValue();
            boolean inFullscreen = fullscreenValue != null ? fullscreenValue.booleanValue() : false;
            // menuShown is true only for a menu open outside fullscreen. For example, opening in
            // fullscreen gives false, which equals the initial lastMenuVisible, so the other UI
            // groups are not updated.
            boolean menuShown = bool && !inFullscreen;
            if (menuShown != this.lastMenuVisible) {
                UiGroupVisibility.update(this.uiGroups, menuShown);
            }
            Boolean currentFullscreen = (Boolean) this.isFullscreen().getValue();
            if (currentFullscreen != null) {
                fullscreen = currentFullscreen;
            }
            if (bool) {
                // The snapshot is taken before pausing, so it records PLAYING and the later close
                // can resume.
                this.playerState = this.playerApi.getState();
            }
            // Pause playback while the menu is open outside fullscreen, resume when it closes
            if (bool && this.playerApi.getState() == PlayerState.PLAYING && !fullscreen) {
                this.playbackController.pause();
            }
            // Example outside fullscreen: opening while PLAYING pauses playback and stores
            // PLAYING, and closing then calls play. Opening while paused stores that state, so
            // closing leaves playback paused. In fullscreen neither call happens.
            if (!bool && this.playerState == PlayerState.PLAYING && !fullscreen) {
                this.playbackController.play();
            }
            // uiRoot receives the requested visibility, even when menuShown is false because of
            // fullscreen.
            this.uiRoot.onSettingsMenuVisibilityChanged(visible);
            this.lastMenuVisible = menuShown;
        }
    }

    public final LiveData isFullscreen() {
        return this.fullscreenData;
    }

    public final void setShouldResetMenu(boolean bl) {
        this.shouldResetMenuData.setValue(bl);
    }

    @Override
    public final void detach() {
        super.detach();
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
        // Cancels registration if the Runnable from attach is still queued; the removals below
        // cover the case where it already ran.
        if (this.registerObservers != null) {
            this.mainHandler.removeCallbacks(this.registerObservers);
        }
        this.qualityMenu.isMenuIconVisible().removeObserver(this.qualityIconObserver);
        this.audioMenu.isMenuIconVisible().removeObserver(this.audioIconObserver);
        this.playbackRateMenu.isMenuIconVisible().removeObserver(this.playbackRateIconObserver);
        this.captionsMenu.isMenuIconVisible().removeObserver(this.captionsIconObserver);
        this.qualityMenu.getCurrentlySelectedItem().removeObserver(this.qualitySelectedObserver);
        this.audioMenu.getCurrentlySelectedItem().removeObserver(this.audioSelectedObserver);
        this.playbackRateMenu.getCurrentlySelectedItem().removeObserver(this.playbackRateSelectedObserver);
        this.captionsMenu.getCurrentlySelectedItem().removeObserver(this.captionsSelectedObserver);
    }

    @Override
    public final void release() {
        super.release();
        this.playlistEvents = null;
        this.fullscreenEvents = null;
        this.playerApi = null;
    }

    private void updateVisibleTabs() {
        // Maps each submenu's UiGroup to its icon visibility. Submenus whose visibility is still
        // unset are left out of the map and do not count.
        HashMap visibleTabs = new HashMap<>();
        MenuGroup[] menus = new MenuGroup[4];
        boolean hasVisible = false;
        menus[0] = this.qualityMenu;
        menus[1] = this.audioMenu;
        menus[2] = this.captionsMenu;
        menus[3] = this.playbackRateMenu;
        UiGroup firstVisibleGroup = null;
        for (MenuGroup menu : Arrays.asList(menus)) {
            Boolean iconVisible = (Boolean) menu.isMenuIconVisible().getValue();
            if (iconVisible == null) continue;
            visibleTabs.put(menu.getUiGroup(), iconVisible);
            // firstVisibleGroup only records whether any icon is visible. Example: quality true,
            // audio false, captions unset and rate false give a three-entry map and hasVisible
            // true.
            if (!iconVisible.booleanValue() || firstVisibleGroup != null) continue;
            firstVisibleGroup = menu.getUiGroup();
        }
        if (firstVisibleGroup != null) {
            hasVisible = true;
        }
        this.hasVisibleTabData.setValue(hasVisible);
        this.visibleTabsData.setValue(visibleTabs);
        // With no visible tab the menu is closed; this does nothing if it is already hidden.
        if (!hasVisible) {
            this.setUiLayerVisibility(false);
        }
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        // Closing runs before fullscreenData changes, so on leaving fullscreen the close still
        // sees fullscreen as true and does not resume playback.
        if (!fullscreenEvent.getFullscreen()) {
            this.setUiLayerVisibility(false);
        }
        this.fullscreenData.setValue(fullscreenEvent.getFullscreen());
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // A new playlist item always closes the menu.
        this.setUiLayerVisibility(false);
    }
}
