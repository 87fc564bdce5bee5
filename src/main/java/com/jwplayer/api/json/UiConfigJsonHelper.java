/*
 * Converts UiConfig to and from a flat JSON object of has-prefixed booleans, one for each UiGroup.
 * Parsing reads each flag with a false default and calls the builder's show for every true one, so
 * a missing key leaves its group unshown. toJson fills the same keys from the matching display
 * getters.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.UiConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UiConfigJsonHelper {
    /**
     * json must be non-null. Only show is ever called here, so a group with a false or missing
     * flag is left however the builder treats groups that were never shown.
     */
    public UiConfig parseJson(JSONObject json) {
        final boolean hasOverlay = json.optBoolean("hasOverlay", false);
        final boolean hasControlbar = json.optBoolean("hasControlbar", false);
        final boolean hasCenterControls = json.optBoolean("hasCenterControls", false);
        final boolean hasNextUp = json.optBoolean("hasNextUp", false);
        final boolean hasSideSeek = json.optBoolean("hasSideSeek", false);
        final boolean hasLogoView = json.optBoolean("hasLogoView", false);
        final boolean hasError = json.optBoolean("hasError", false);
        final boolean hasPlaylist = json.optBoolean("hasPlaylist", false);
        final boolean hasQualitySubMenu = json.optBoolean("hasQualitySubMenu", false);
        final boolean hasCaptionsSubMenu = json.optBoolean("hasCaptionsSubMenu", false);
        final boolean hasPlaybackRatesSubMenu = json.optBoolean("hasPlaybackRatesSubMenu", false);
        final boolean hasAudiotracksSubMenu = json.optBoolean("hasAudiotracksSubMenu", false);
        final boolean hasMenu = json.optBoolean("hasMenu", false);
        final boolean hasPlayerControlsContainer = json.optBoolean("hasPlayerControlsContainer", false);
        final boolean hasCastingMenu = json.optBoolean("hasCastingMenu", false);
        final boolean hasChapters = json.optBoolean("hasChapters", false);
        final boolean hasAds = json.optBoolean("hasAds", false);

        // The map pairs each flag with its UiGroup so the loop below can apply them all the same
        // way. Adding a group needs a read above, an entry here and a put in toJson, or the group
        // will not survive a round trip.
        Map<UiGroup, Boolean> groups = new HashMap<>();
        groups.put(UiGroup.PLAYER_CONTROLS_CONTAINER, hasPlayerControlsContainer);
        groups.put(UiGroup.OVERLAY, hasOverlay);
        groups.put(UiGroup.CONTROLBAR, hasControlbar);
        groups.put(UiGroup.CENTER_CONTROLS, hasCenterControls);
        groups.put(UiGroup.NEXT_UP, hasNextUp);
        groups.put(UiGroup.SIDE_SEEK, hasSideSeek);
        groups.put(UiGroup.LOGO_VIEW, hasLogoView);
        groups.put(UiGroup.ERROR, hasError);
        groups.put(UiGroup.PLAYLIST, hasPlaylist);
        groups.put(UiGroup.SETTINGS_QUALITY_SUBMENU, hasQualitySubMenu);
        groups.put(UiGroup.SETTINGS_CAPTIONS_SUBMENU, hasCaptionsSubMenu);
        groups.put(UiGroup.SETTINGS_PLAYBACK_SUBMENU, hasPlaybackRatesSubMenu);
        groups.put(UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU, hasAudiotracksSubMenu);
        groups.put(UiGroup.SETTINGS_MENU, hasMenu);
        groups.put(UiGroup.CASTING_MENU, hasCastingMenu);
        groups.put(UiGroup.CHAPTERS, hasChapters);
        groups.put(UiGroup.ADS_CONTROL, hasAds);

        UiConfig.Builder builder = new UiConfig.Builder();

        // show is called in HashMap iteration order, not in the order of the puts above.
        for (UiGroup group : groups.keySet()) {
            // Unboxing cannot meet null, because each value came from a primitive boolean.
            if (groups.get(group)) {
                builder.show(group);
            }
        }

        return builder.build();
    }

    /**
     * All 17 keys are written with put, so the output carries every flag whether true or false.
     * Some getter names differ from their keys, for example hasChapters comes from
     * isChapterMenuDisplayed and hasAds from isAdsControlsDisplayed.
     */
    public JSONObject toJson(UiConfig uiConfig) {
        JSONObject json = new JSONObject();

        try {
            json.put("hasOverlay", uiConfig.isOverlayDisplayed());
            json.put("hasControlbar", uiConfig.isControlbarDisplayed());
            json.put("hasCenterControls", uiConfig.isCenterControlsDisplayed());
            json.put("hasNextUp", uiConfig.isNextUpDisplayed());
            json.put("hasSideSeek", uiConfig.isSideSeekDisplayed());
            json.put("hasLogoView", uiConfig.isLogoViewDisplayed());
            json.put("hasError", uiConfig.isErrorDisplayed());
            json.put("hasPlaylist", uiConfig.isPlaylistDisplayed());
            json.put("hasQualitySubMenu", uiConfig.isQualitySubMenuDisplayed());
            json.put("hasCaptionsSubMenu", uiConfig.isCaptionSubMenuDisplayed());
            json.put("hasPlaybackRatesSubMenu", uiConfig.isPlaybackRatesSubMenuDisplayed());
            json.put("hasAudiotracksSubMenu", uiConfig.isAudiotracksSubMenuDisplayed());
            json.put("hasMenu", uiConfig.isMenuDisplayed());
            json.put("hasPlayerControlsContainer", uiConfig.isPlayerControlsContainerDisplayed());
            json.put("hasCastingMenu", uiConfig.isCastingMenuDisplayed());
            json.put("hasChapters", uiConfig.isChapterMenuDisplayed());
            json.put("hasAds", uiConfig.isAdsControlsDisplayed());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
}
