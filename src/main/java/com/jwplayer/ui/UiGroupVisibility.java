/*
 * Shows or hides the view for one UI group according to GroupViewMap.visibleGroups and skips
 * groups listed in HiddenGroups. It calls show only when the view is not already shown, and calls
 * hide on every call for a group that is not visible.
 */
package com.jwplayer.ui;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.time.HiddenGroups;

public final class UiGroupVisibility {
    public static void updateGroupVisibility(GroupViewMap groupViewMap, UiGroup group) {
        if (!HiddenGroups.hiddenGroups.contains(group)) {
            boolean isVisible = groupViewMap.visibleGroups.contains(group);
            UiLayerFlags uiLayerFlags = (UiLayerFlags) groupViewMap.groupViews.get(group);
            if (isVisible && !uiLayerFlags.isShown()) {
                uiLayerFlags.show(groupViewMap);
            }
            if (!isVisible) {
                uiLayerFlags.hide();
            }
        }
    }
}
