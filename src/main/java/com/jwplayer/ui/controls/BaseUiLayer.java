/*
 * Base for UI layers that take part in ad-break timing and can be suppressed. attach adds the
 * layer to the AdBreakTimer's listener collection, and detach removes it. Every visibility request
 * passes through a gate, so while the layer is suppressed, a show still ends with it hidden. On
 * release, the timer reference is kept when the session is persistent.
 */
package com.jwplayer.ui.controls;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.ui.AdBreakTimer;
import com.jwplayer.ui.MenuHost;
import com.jwplayer.ui.Suppressible;
import com.jwplayer.ui.state.UiStateController;
import com.longtailvideo.jwplayer.bridge.PlayerSession;
import com.longtailvideo.jwplayer.events.dispatch.ControlsEventDispatcher;

/**
 * Base clase for ViewModels that use the PlayerSession
 */
public abstract class BaseUiLayer extends UiStateViewModel implements AdBreakTimer.Listener, Suppressible {
    public final PlayerSession playerContext;
    public AdBreakTimer uiLayerController;
    /**
     * When true, setUiLayerVisibility forces false. Changing this flag does not re-apply the
     * current visibility.
     */
    public boolean suppressed = false;

    public BaseUiLayer(
            ControlsEventDispatcher dispatcher,
            MenuHost menuHost,
            UiStateController stateController,
            AdBreakTimer uiLayerController,
            PlayerSession playerContext) {
        super(dispatcher, menuHost, stateController);

        this.uiLayerController = uiLayerController;
        this.playerContext = playerContext;
    }

    @Override
    public void attach(PlayerConfig config) {
        super.attach(config);

        // Register with the AdBreakTimer
        uiLayerController.listeners.add(this);
    }

    @Override
    public void hide() {
        setUiLayerVisibility(false);
    }

    @Override
    public final void show() {
        setUiLayerVisibility(true);
    }

    @Override
    public void setUiLayerVisibility(Boolean visible) {
        // For example, show() while suppressed passes true && false, so the layer stays hidden.
        super.setUiLayerVisibility(visible && !suppressed);
    }

    @Override
    public void detach() {
        super.detach();

        // Unregister from the AdBreakTimer
        uiLayerController.listeners.remove(this);
    }

    @Override
    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    @Override
    public void release() {
        super.release();

        // Only a non-persistent session drops the timer reference; a persistent one keeps it after
        // release.
        if (!playerContext.persistent) {
            uiLayerController = null;
        }
    }
}
