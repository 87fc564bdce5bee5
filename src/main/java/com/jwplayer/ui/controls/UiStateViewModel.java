/*
 * Control view model that also exposes UI state held by a UiStateController; release clears the
 * controller after the menu host is cleared.
 */
package com.jwplayer.ui.controls;

import androidx.lifecycle.LiveData;

import com.jwplayer.ui.MenuHost;
import com.jwplayer.ui.state.UiStateController;
import com.longtailvideo.jwplayer.events.dispatch.ControlsEventDispatcher;

public abstract class UiStateViewModel extends ControllerViewModel {

    public UiStateController uiStateController;

    public UiStateViewModel(ControlsEventDispatcher controlsEventDispatcher, MenuHost menuHost, UiStateController uiStateController) {
        super(controlsEventDispatcher, menuHost);
        this.uiStateController = uiStateController;
    }

    /**
     * Returns the controller's own LiveData without copying it, so it must not be called after
     * release.
     */
    public LiveData getUiState() {
        return this.uiStateController.uiState;
    }

    @Override
    public void release() {
        super.release();
        this.uiStateController = null;
    }
}
