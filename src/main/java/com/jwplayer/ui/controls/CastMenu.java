/*
 * View model for the cast menu. It exposes LiveData for cast-icon visibility, available devices,
 * the connected device name and the connection state. It connects to controls, to player idle and
 * play events through a second dispatcher, and to the MediaRouter and cast SessionManager. The
 * session listener, route callback and route selector are built in the constructor only when the
 * Chromecast dependency is present, and stay null otherwise. attach and detach add and remove IDLE
 * and PLAY listeners on top of the base CONTROLS listener, and release clears the controls list
 * and drops its references.
 */
package com.jwplayer.ui.controls;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.jwplayer.controllers.EventHub;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnIdleListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlayListener;
import com.jwplayer.ui.AdBreakTimer;
import com.jwplayer.ui.ViewHelper;
import com.jwplayer.ui.state.ConnectionState;
import com.longtailvideo.jwplayer.bridge.PlayerControl;
import com.longtailvideo.jwplayer.events.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher;
import com.longtailvideo.jwplayer.bridge.event.type.PlayerEventType;
import com.longtailvideo.jwplayer.dependencies.Dependency;
import com.longtailvideo.jwplayer.dependencies.DependencyChecker;

import java.util.List;

public final class CastMenu extends BaseControls
        implements VideoPlayerEvents$OnIdleListener, VideoPlayerEvents$OnPlayListener {

    public final EventHub castManager;
    public PlayerControl player;
    /**
     * Views passed to ViewHelper.setVisible. release empties this list and then drops it.
     */
    public List controls;
    public AdBreakTimer uiLayer;
    public PlayerState playerState;
    public final com.longtailvideo.jwplayer.bridge.PlayerConfig2 mediaSettings;
    /**
     * Separate dispatcher for player IDLE and PLAY events; the inherited playerEvents carries only
     * CONTROLS.
     */
    public VideoPlayerEventDispatcher playerEvents3;

    // -- Cast framework -- //
    public MediaRouteSelector routeSelector;
    public MediaRouter mediaRouter;
    public SessionManager sessionManager;
    public SessionManagerListener sessionListener;
    public MediaRouter.Callback routeCallback;

    // -- Cast states -- //
    public final MutableLiveData castIconVisible;
    public final MutableLiveData availableDevices;
    public final MutableLiveData currentDeviceName;
    public final MutableLiveData castingState;

    public CastMenu(
            ControlsEventDispatcher playerEvents,
            EventHub castManager,
            PlayerControl player,
            List controls,
            AdBreakTimer uiLayer,
            MediaRouter mediaRouter,
            SessionManager sessionManager,
            VideoPlayerEventDispatcher playerEvents2,
            com.longtailvideo.jwplayer.bridge.PlayerConfig2 mediaSettings) {
        super(playerEvents);
        this.castManager = castManager;
        this.player = player;
        this.controls = controls;
        this.uiLayer = uiLayer;
        this.mediaRouter = mediaRouter;
        this.sessionManager = sessionManager;
        this.playerEvents3 = playerEvents2;
        this.mediaSettings = mediaSettings;

        // The Chromecast availability check is cached on the dependency
        Dependency chromecast = Dependency.CHROMECAST;
        // The cached flag is read first, and the class-path check runs only when it is false. A
        // positive result is stored on the shared Dependency, so later instances skip the check; a
        // negative result is checked again on each construction.
        boolean castingEnabled = chromecast.available;
        if (!castingEnabled) {
            castingEnabled = DependencyChecker.isPresent(chromecast.identifier);
            chromecast.available = castingEnabled;
        }
        if (castingEnabled) {
            // Only a started session updates state. The session is cast to CastSession, and its
            // device's friendly name (null when there is no device) is published together with
            // CONNECTED. The other callbacks do nothing.
            this.sessionListener =
                    new SessionManagerListener() {
                        @Override
                        public final void onSessionStarted(Session session, String s) {
                            onCastSessionStarted((CastSession) session);
                        }

                        public final void onCastSessionStarted(CastSession castSession) {
                            CastDevice castDevice = castSession.getCastDevice();
                            String receiverName = castDevice != null ? castDevice.getFriendlyName() : null;

                            currentDeviceName.setValue(receiverName);
                            castingState.setValue(ConnectionState.CONNECTED);
                        }

                        @Override
                        public void onSessionResumed(Session session, boolean b) {}

                        @Override
                        public void onSessionEnded(Session session, int i) {}

                        @Override
                        public void onSessionResumeFailed(Session session, int i) {}

                        @Override
                        public void onSessionStarting(Session session) {}

                        @Override
                        public void onSessionStartFailed(Session session, int i) {}

                        @Override
                        public void onSessionEnding(Session session) {}

                        @Override
                        public void onSessionResuming(Session session, String s) {}

                        @Override
                        public void onSessionSuspended(Session session, int i) {}
                    };

            // Added, removed and changed routes each call the parent callback first and then
            // onRoutesChanged with this menu.
            this.routeCallback =
                    new MediaRouter.Callback() {
                        public void onRouteAdded(
                                MediaRouter router, MediaRouter.RouteInfo route) {
                            super.onRouteAdded(router, route);
                            CastMenu.onRoutesChanged(CastMenu.this);
                        }

                        public void onRouteRemoved(
                                MediaRouter router, MediaRouter.RouteInfo route) {
                            super.onRouteRemoved(router, route);
                            CastMenu.onRoutesChanged(CastMenu.this);
                        }

                        public void onRouteChanged(
                                MediaRouter router, MediaRouter.RouteInfo route) {
                            super.onRouteChanged(router, route);
                            CastMenu.onRoutesChanged(CastMenu.this);
                        }
                    };

            // Matches routes in the REMOTE_PLAYBACK control category.
            routeSelector =
                    new MediaRouteSelector.Builder()
                            .addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
                            .build();
        }

        // These LiveData are created for every instance, whether or not casting is available. The
        // session listener writes to them only when a session starts.
        this.castIconVisible = new MutableLiveData();
        this.availableDevices = new MutableLiveData();
        this.currentDeviceName = new MutableLiveData();
        this.castingState = new MutableLiveData();
        // The device list and device name start as null, while castIconVisible and castingState
        // are left without any value.
        availableDevices.setValue(null);
        currentDeviceName.setValue(null);
    }

    @Override
    public final void attach(PlayerConfig config) {
        super.attach(config);

        // Bind to player events

        playerEvents3.addListener(PlayerEventType.IDLE, this);
        playerEvents3.addListener(PlayerEventType.PLAY, this);
    }

    @Override
    public final void detach() {
        super.detach();
        playerEvents3.removeListener(PlayerEventType.IDLE, this);
        playerEvents3.removeListener(PlayerEventType.PLAY, this);
    }

    @Override
    public final void release() {
        // super.release calls detach, which dispatches to this class's detach. That removes the
        // IDLE and PLAY listeners before playerEvents3 is cleared.
        super.release();

        player = null;
        playerEvents3 = null;
        uiLayer = null;
        // clear empties the list object itself, so any other holder of the same list also sees it
        // empty.
        controls.clear();
        controls = null;
        mediaRouter = null;
        sessionManager = null;
        routeSelector = null;
        routeCallback = null;
        sessionListener = null;
    }

    public final LiveData isCastIconVisible() {
        return castIconVisible;
    }

    public final LiveData getCastingState() {
        return castingState;
    }

    public final LiveData getCurrentlyCastingDeviceName() {
        return currentDeviceName;
    }

    public final LiveData getAvailableDevices() {
        return availableDevices;
    }

    /**
     * Every call, whatever the argument, hides the layer, hides each view in controls and
     * deactivates the AdBreakTimer. This also runs from BaseControls.attach, which calls
     * setUiLayerVisibility(false).
     */
    @Override
    public final void setUiLayerVisibility(Boolean visible) {
        super.setUiLayerVisibility(false);

        ViewHelper.setVisible(this.controls, false);

        this.uiLayer.setActive(false);
    }

    public static void onRoutesChanged(CastMenu castMenu) {
        if (castMenu.mediaRouter != null) {
            SessionManager sessionManager = castMenu.sessionManager;
        }
    }

    public final void beginCasting(MediaRouter.RouteInfo routeInfo) {
    }

    public final void disconnect() {

    }

    @Override
    public final void onIdle(IdleEvent idleEvent) {
    }

    @Override
    public final void onPlay(PlayEvent playEvent) {
    }
}
