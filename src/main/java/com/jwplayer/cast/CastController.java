/*
 * Connects the Cast framework to the web player. The constructor registers this object on the
 * WebView as "NativeCastPlugin", listens for setup events, and observes resume, pause, stop and
 * destroy. Script calls arrive off the main thread and are passed to mainHandler, either posted or
 * run through MainThreadCall when a value must be returned. Cast and lifecycle events go back as
 * JavaScript under playerInstance.plugins.casting, such as startCasting() and
 * onBackgrounded(flag).
 */
package com.jwplayer.cast;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.jwplayer.events.player.listeners.EventListeners.PlayerConfigListener;
import com.jwplayer.player.events.internal.PlayerConfigEvent;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnDestroyHandler;
import com.jwplayer.lifecycle.OnPauseHandler;
import com.jwplayer.lifecycle.OnResumeHandler;
import com.jwplayer.lifecycle.OnStopHandler;
import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.event.type.SetupEventType;
import com.longtailvideo.jwplayer.core.providers.StateStore;
import com.longtailvideo.jwplayer.utils.MainThreadCall;

import java.util.concurrent.Callable;

public final class CastController implements PlayerConfigListener, OnResumeHandler, OnPauseHandler, OnStopHandler, OnDestroyHandler {
    public CastStateSender castBridge;
    public CastContext castContext;
    public Cast.Listener castListener;
    public Handler mainHandler;
    public final MediaRouter mediaRouter;
    /**
     * When the selected route is deselected, the current session is ended with stopCasting true,
     * so playback on the receiver stops as well.
     */
    public final MediaRouter.Callback routeCallback = new MediaRouter.Callback() {
        @Override
        public final void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo routeInfo, int reason) {
            CastController.this.castContext.getSessionManager().endCurrentSession(true);
        }
    };
    /**
     * Receives CastSession events only after reattachSessionListener registers it; among its
     * callbacks only onSessionStarted acts.
     */
    public final SessionManagerListener sessionListener;
    /**
     * Set once a session starts and never cleared in this class; onPlayerConfig relies on it.
     */
    public boolean sessionStarted = false;
    public final String startSessionError;
    public final String resumeSessionError;
    public final String castMediaError;
    public final String playbackError;
    public final StateStore stateStore;

    public CastController(CastContext castContext, MediaRouter mediaRouter, CastStateSender castBridge, Handler handler, LifecycleEventDispatcher lifecycleEventDispatcher, EventDispatcher eventDispatcher, StateStore stateStore, WebView webView) {
        this.startSessionError = "Failed to start cast session";
        this.resumeSessionError = "Failed to resume cast session";
        this.castMediaError = "Could not cast the chosen media file";
        this.playbackError = "Encountered error with cast playback";
        this.castContext = castContext;
        this.mediaRouter = mediaRouter;
        this.castBridge = castBridge;
        this.mainHandler = handler;
        this.stateStore = stateStore;
        // WebView methods must be called on the UI thread, so the interface is added through the
        // handler rather than directly from the constructor.
        handler.post(new Runnable() {
            public final void run() {
                webView.addJavascriptInterface(CastController.this, "NativeCastPlugin");
            }
        });
        this.castListener = new Cast.Listener() {
        };
        // Registering for SETUP routes each setup event to onPlayerConfig.
        eventDispatcher.addListener(SetupEventType.SETUP, this);
        this.sessionListener = new SessionManagerListener() {
            @Override
            public final void onSessionStarted(Session session, String sessionId) {
                CastSession castSession = (CastSession) session;
                // Starts casting in the web player, then records that a session is live so later
                // setups repeat this call.
                CastController.this.castBridge.player.executeJavascript("playerInstance.plugins.casting.".concat("startCasting();"), true, true);
                CastController.this.sessionStarted = true;
                // The castListener added to each started session overrides no callbacks.
                castSession.addCastListener(CastController.this.castListener);
            }

            @Override
            public final void onSessionStarting(Session session) {
            }

            @Override
            public final void onSessionStartFailed(Session session, int error) {
            }

            @Override
            public final void onSessionEnding(Session session) {
            }

            @Override
            public final void onSessionEnded(Session session, int error) {
            }

            @Override
            public final void onSessionResuming(Session session, String sessionId) {
            }

            @Override
            public final void onSessionResumed(Session session, boolean wasSuspended) {
            }

            @Override
            public final void onSessionResumeFailed(Session session, int error) {
            }

            @Override
            public final void onSessionSuspended(Session session, int reason) {
            }
        };
        this.castContext.getSessionManager();
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_STOP, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
    }

    public final String fetchDeviceName() {
        this.castContext.getSessionManager();
        return "";
    }

    public final Boolean hasCastDevice() {
        // getCastState returns 1 (CastState.NO_DEVICES_AVAILABLE) when no receiver is found, so
        // any other state, connecting or connected included, counts as having a device.
        return Boolean.valueOf(this.castContext.getCastState() != 1);
    }

    public final Boolean isCastSessionActive() {
        this.castContext.getSessionManager();
        return false;
    }

    public final void reattachSessionListener() {
        // Removing before adding keeps the listener registered only once, however often this runs.
        this.castContext.getSessionManager().removeSessionManagerListener(this.sessionListener, CastSession.class);
        this.castContext.getSessionManager().addSessionManagerListener(this.sessionListener, CastSession.class);
    }

    @Override
    public final void onPlayerConfig(PlayerConfigEvent playerConfigEvent) {
        // Each SETUP event after a session began resends startCasting(), so a player set up again
        // during the session rejoins the cast.
        if (this.sessionStarted) {
            this.castBridge.player.executeJavascript("playerInstance.plugins.casting.".concat("startCasting();"), true, true);
        }
    }

    @JavascriptInterface
    public final void addSessionManagerListener() {
        // SessionManager calls belong on the main thread, so the reattach is posted instead of
        // running on the script's thread.
        this.mainHandler.post(new Runnable() {
            public final void run() {
                CastController.this.reattachSessionListener();
            }
        });
    }

    @JavascriptInterface
    public final String getDeviceName() {
        // Runs the lookup on mainHandler through MainThreadCall and hands its result back to the
        // script as a String.
        return (String) new MainThreadCall(this.mainHandler, new Callable() {
            public final Object call() {
                return CastController.this.fetchDeviceName();
            }
        }).get();
    }

    @JavascriptInterface
    public final String getMediaClientCurrentItemJsonString() {
        return (String) new MainThreadCall(this.mainHandler, new Callable() {
            public final Object call() {
                CastController.this.castContext.getSessionManager();
                return null;
            }
        }).get();
    }

    @JavascriptInterface
    public final boolean isActive() {
        // Uses the same main-thread hop as getDeviceName, unboxing the Boolean from
        // isCastSessionActive.
        return ((Boolean) new MainThreadCall(this.mainHandler, new Callable() {
            public final Object call() {
                return CastController.this.isCastSessionActive();
            }
        }).get()).booleanValue();
    }

    @JavascriptInterface
    public final boolean isAvailable() {
        // hasCastDevice is likewise evaluated through the main-thread hop.
        return ((Boolean) new MainThreadCall(this.mainHandler, new Callable() {
            public final Object call() {
                return CastController.this.hasCastDevice();
            }
        }).get()).booleanValue();
    }

    @JavascriptInterface
    public final void removeSessionManagerListener() {
        // Posted to the main thread like the add; after it runs, onSessionStarted no longer
        // reaches this controller.
        this.mainHandler.post(new Runnable() {
            public final void run() {
                CastController.this.castContext.getSessionManager().removeSessionManagerListener(CastController.this.sessionListener, CastSession.class);
            }
        });
    }

    @Override
    public final void onDestroy() {
        // Destroying the host removes the session listener directly, so no further session events
        // reach this controller.
        this.castContext.getSessionManager().removeSessionManagerListener(this.sessionListener, CastSession.class);
    }

    @Override
    public final void onResume() {
        this.mainHandler.post(new Runnable() {
            public final void run() {
                CastStateSender sender = CastController.this.castBridge;
                // Builds "onBackgrounded(false);", telling the web player the app is in the
                // foreground again.
                String script = "onBackgrounded(" + false + ");";
                sender.player.executeJavascript("playerInstance.plugins.casting.".concat(script), true, true);
            }
        });
    }

    @Override
    public final void onPause() {
        this.mainHandler.post(new Runnable() {
            public final void run() {
                CastStateSender sender = CastController.this.castBridge;
                // Pause and stop send the same onBackgrounded(true) call, so the web player treats
                // both as backgrounding.
                String script = "onBackgrounded(" + true + ");";
                sender.player.executeJavascript("playerInstance.plugins.casting.".concat(script), true, true);
            }
        });
    }

    @Override
    public final void onStop() {
        this.mainHandler.post(new Runnable() {
            public final void run() {
                CastStateSender sender = CastController.this.castBridge;
                String script = "onBackgrounded(" + true + ");";
                sender.player.executeJavascript("playerInstance.plugins.casting.".concat(script), true, true);
            }
        });
    }
}
