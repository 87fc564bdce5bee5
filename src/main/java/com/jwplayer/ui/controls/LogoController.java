/*
 * Shows or hides the logo layer based on the player's LogoConfig and on ad breaks. attach reads
 * the config and registers for ad break start and end, and detach removes both. With no config the
 * layer stays hidden. During a break the layer is hidden, and at its end it returns only if a
 * config exists. Fading applies only when the config enables it, through hide and
 * setVisibleIfLogoAllows.
 */
package com.jwplayer.ui.controls;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.LogoConfig;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnAdBreakEndListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnAdBreakStartListener;
import com.jwplayer.ui.AdBreakTimer;
import com.jwplayer.ui.MenuHost;
import com.jwplayer.ui.state.UiStateController;
import com.longtailvideo.jwplayer.bridge.PlayerSession;
import com.longtailvideo.jwplayer.events.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdEventType;

public final class LogoController extends BaseUiLayer implements AdvertisingEvents$OnAdBreakEndListener,
        AdvertisingEvents$OnAdBreakStartListener {
    public MutableLiveData logoVisibleData;
    public EventDispatcher adEvents;
    public LogoConfig logoConfig;

    public LogoController(UiStateController uiState, AdBreakTimer uiRoot, MenuHost menuHost, ControlsEventDispatcher controlsEventDispatcher, EventDispatcher eventDispatcher, PlayerSession session) {
        super(controlsEventDispatcher, menuHost, uiState, uiRoot, session);
        this.adEvents = eventDispatcher;
        this.logoVisibleData = new MutableLiveData(false);
    }

    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        // Stored so later ad break and hide calls can check it; null is treated as no logo.
        this.logoConfig = playerConfig.getLogoConfig();
        // logoVisibleData is set only here, so it reflects whether a logo is configured, not
        // whether the layer is currently shown.
        this.logoVisibleData.setValue(Boolean.valueOf(this.logoConfig != null));
        setUiLayerVisibility(this.logoConfig != null);
        this.adEvents.addListener(AdEventType.AD_BREAK_START, this);
        this.adEvents.addListener(AdEventType.AD_BREAK_END, this);
    }

    @Override
    public final void detach() {
        super.detach();
        this.adEvents.removeListener(AdEventType.AD_BREAK_START, this);
        this.adEvents.removeListener(AdEventType.AD_BREAK_END, this);
    }

    @Override
    public final void release() {
        super.release();
        this.adEvents = null;
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        setUiLayerVisibility(false);
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        // Same rule as attach, so a break never brings back a logo that was never configured.
        setUiLayerVisibility(this.logoConfig != null);
    }

    @Override
    public final void hide() {
        // A logo without fading, or no logo at all, ignores hide requests, so a static logo stays
        // up through any hide call.
        if (this.logoConfig != null && this.logoConfig.isFades()) {
            super.hide();
        }
    }

    public final void setVisibleIfLogoAllows(boolean visible) {
        // Visibility follows the request only when a fading logo is configured. A
        // non-fading logo is left as it is. Auto-hide is scheduled only when showing.
        if (this.logoConfig != null && this.logoConfig.isFades()) {
            setUiLayerVisibility(visible);
            if (visible) {
                scheduleAutoHide();
            }
        }
    }
}
