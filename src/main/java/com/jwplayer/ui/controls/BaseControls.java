/*
 * Shared base for control view models. It holds LiveData for UI-layer visibility and for whether
 * controls are shown, and keeps the shown flag in step with CONTROLS events from the dispatcher.
 * attach, detach and release form the lifecycle, and release also drops the dispatcher.
 */
package com.jwplayer.ui.controls;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnControlsListener;
import com.longtailvideo.jwplayer.events.dispatch.ControlsEventDispatcher;

public abstract class BaseControls implements VideoPlayerEvents$OnControlsListener {
    public ControlsEventDispatcher playerEvents;
    /**
     * Set by attach and cleared by detach. A repeated attach uses it to unregister first, so the
     * listener is not added twice.
     */
    public boolean attached;
    public MutableLiveData uiLayerVisible;
    public MutableLiveData controlsShown;

    public BaseControls(ControlsEventDispatcher playerEvents) {
        this.playerEvents = playerEvents;
        uiLayerVisible = new MutableLiveData(false);
        controlsShown = new MutableLiveData(false);
    }

    public void attach(PlayerConfig config) {
        if (attached) {
            detach();
        }

        // Each attach starts with the layer hidden and the controls shown.
        setUiLayerVisibility(false);
        playerEvents.addListener(com.longtailvideo.jwplayer.event.type.ControlsEventType.CONTROLS, this);
        setControlsShown(true);

        attached = true;
    }

    public LiveData isUiLayerVisible() {
        return uiLayerVisible;
    }

    /**
     * A null value counts as false for the comparison. The value is written only when it differs
     * or nothing has been set yet, so observers are not notified of repeats. For example, with
     * false stored, passing false does nothing and passing true writes.
     */
    public void setUiLayerVisibility(Boolean visible) {
        boolean newVisibility = visible != null ? visible : false;

        boolean isVisible = uiLayerVisible.getValue() != null ? (boolean) uiLayerVisible.getValue() : false;
        if (isVisible != newVisibility || uiLayerVisible.getValue() == null) {
            uiLayerVisible.setValue(visible);
        }
    }

    public void setControlsShown(Boolean controlsShowingBoolean) {
        controlsShown.setValue(controlsShowingBoolean);
    }

    @Override
    public void onControls(ControlsEvent controlsEvent) {
        setControlsShown(controlsEvent.getControls());
    }

    // LIFECYCLE

    public void detach() {
        playerEvents.removeListener(com.longtailvideo.jwplayer.event.type.ControlsEventType.CONTROLS, this);
        attached = false;
    }

    /**
     * Calls detach so the listener is removed before the dispatcher reference is cleared.
     */
    public void release() {
        detach();
        playerEvents = null;
    }
}
