/*
 * Base for menu-backed controls that publish a list of items and the currently selected one as
 * LiveData, and report their UiGroup through MenuGroup.
 */
package com.jwplayer.ui.controls;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.ui.MenuGroup;
import com.jwplayer.ui.MenuHost;
import com.longtailvideo.jwplayer.events.dispatch.ControlsEventDispatcher;

import java.util.ArrayList;

public abstract class SelectableItemViewModel extends ControllerViewModel implements MenuGroup {
    public MutableLiveData itemList = new MutableLiveData();
    public MutableLiveData selectedItem = new MutableLiveData();
    public MutableLiveData selectionState = new MutableLiveData();
    public UiGroup uiGroup;

    public SelectableItemViewModel(ControlsEventDispatcher controlsEventDispatcher, UiGroup uiGroup, MenuHost menuHost) {
        super(controlsEventDispatcher, menuHost);
        this.uiGroup = uiGroup;
    }

    @Override
    public final UiGroup getUiGroup() {
        return this.uiGroup;
    }

    @Override
    public void initialize(PlayerConfig playerConfig) {
        super.initialize(playerConfig);
        // initialize sets an empty list instead of leaving it null, so observers receive a list
        // once the player is configured.
        this.itemList.setValue(new ArrayList<>());
    }

    /**
     * Subclasses override this; the base version only closes the open menu through the menu host,
     * so it must not be called after release.
     */
    public void onItemsChanged(Object item) {
        closeMenu();
    }

    public LiveData getCurrentlySelectedItem() {
        return this.selectedItem;
    }

    public LiveData getItemList() {
        return this.itemList;
    }
}
