/*
 * Builds and holds the lookup from each UI group to the view that draws it, next to the presenter
 * map, lifecycle owner and image loader that the caller supplies. The constructor fills groupViews
 * once from a controls container and stores presenters as given. The constructor leaves
 * visibleGroups unset, and UiGroupVisibility reads it to decide what to show.
 */
package com.jwplayer.ui;

import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.time.ImageLoader;
import com.jwplayer.ui.views.ControlsContainerView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class GroupViewMap {
    /**
     * Raw map from UiGroup to a view taken from the container; the field is final, so the same map
     * object is kept for the life of this instance.
     */
    public final Map groupViews;
    public final Map presenters;
    /**
     * Groups that should be on screen right now; it is not final and not assigned here, so
     * whatever drives visibility must set it.
     */
    public Set visibleGroups;
    public final LifecycleOwner lifecycleOwner;
    public final ImageLoader stateListener;

    public GroupViewMap(ControlsContainerView controlsContainerView, Map map, ImageLoader stateListener,
            LifecycleOwner lifecycleOwner) {
        // The views are resolved once at construction, so a different view returned later by a
        // container getter is not picked up.
        this.groupViews = GroupViewMap.buildViewMap(controlsContainerView);
        this.presenters = map;
        this.stateListener = stateListener;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Walks every UiGroup value and stores the matching child of the container. The four settings
     * submenus come from the menu view, not the container itself. Any group without a case gets no
     * entry, so get() on it returns null.
     */
    public static Map buildViewMap(ControlsContainerView controlsContainerView) {
        Map map = new HashMap();
        for (UiGroup group : UiGroup.values()) {
            switch (group) {
                case OVERLAY:
                    map.put(group, controlsContainerView.getOverlayView());
                    break;
                case CONTROLBAR:
                    map.put(group, controlsContainerView.getControlbarView());
                    break;
                case CENTER_CONTROLS:
                    map.put(group, controlsContainerView.getCenterControlsView());
                    break;
                case NEXT_UP:
                    map.put(group, controlsContainerView.getNextUpView());
                    break;
                case SIDE_SEEK:
                    map.put(group, controlsContainerView.getSideSeekView());
                    break;
                case LOGO_VIEW:
                    map.put(group, controlsContainerView.getLogoView());
                    break;
                case ERROR:
                    map.put(group, controlsContainerView.getErrorView());
                    break;
                case PLAYLIST:
                    map.put(group, controlsContainerView.getPlaylistView());
                    break;
                case SETTINGS_MENU:
                    map.put(group, controlsContainerView.getMenuView());
                    break;
                case SETTINGS_QUALITY_SUBMENU:
                    map.put(group, controlsContainerView.getMenuView().getQualitySubmenuView());
                    break;
                case SETTINGS_CAPTIONS_SUBMENU:
                    map.put(group, controlsContainerView.getMenuView().getCaptionsSubmenuView());
                    break;
                case SETTINGS_PLAYBACK_SUBMENU:
                    map.put(group, controlsContainerView.getMenuView().getPlaybackRatesSubmenuView());
                    break;
                case SETTINGS_AUDIOTRACKS_SUBMENU:
                    map.put(group, controlsContainerView.getMenuView().getAudiotracksSubmenuView());
                    break;
                case PLAYER_CONTROLS_CONTAINER:
                    // The container itself is the view for the whole-controls group.
                    map.put(group, controlsContainerView);
                    break;
                case CASTING_MENU:
                    map.put(group, controlsContainerView.getCastingMenuView());
                    break;
                case CHAPTERS:
                    map.put(group, controlsContainerView.getChaptersView());
                    break;
                case ADS_CONTROL:
                    map.put(group, controlsContainerView.getVastView());
                    break;
                default:
                    break;
            }
        }
        return map;
    }
}
