/*
 * Builds one player instance from the host's context, lifecycle owner, views, web view and
 * configuration, and returns the API object the host will use. The single static factory first
 * decides whether cast is available. It then creates, for each category of web-view event, a pair
 * of dispatchers, a parser and an event handler, and groups them all into one shared dispatcher
 * set. On the main thread it builds the player model, providers, cast, ads, UI, picture-in-picture
 * and fullscreen objects on top of that set, each given the dispatchers and helpers it reads.
 * Initialization listeners are gathered in one list as components are made, and each non-null one
 * is called with the finished player.
 */
package com.jwplayer.b.a;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Rational;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.mediarouter.media.MediaRouter;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.jwplayer.cast.f;
import com.jwplayer.api.json.u;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.fullscreen.FullscreenDialog;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.api.license.LicenseUtil;
import com.jwplayer.pub.api.offline.OfflineDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.c.g;
import com.longtailvideo.jwplayer.c.i;
import com.longtailvideo.jwplayer.metadata.a_2;
import com.longtailvideo.jwplayer.events.dispatch.k;
import com.longtailvideo.jwplayer.events.dispatch.o;
import com.longtailvideo.jwplayer.events.dispatch.p;
import com.longtailvideo.jwplayer.events.dispatch.q;
import com.longtailvideo.jwplayer.events.dispatch.s;
import com.longtailvideo.jwplayer.events.dispatch.t;
import com.longtailvideo.jwplayer.event.type.j;
import com.longtailvideo.jwplayer.event.type.l;
import com.longtailvideo.jwplayer.f.a.c.h$a;
import com.longtailvideo.jwplayer.f.a.c.h$b;
import com.longtailvideo.jwplayer.f.a.c.h$c;
import com.longtailvideo.jwplayer.f.a.c.m;
import com.longtailvideo.jwplayer.f.a.c.r;
import com.longtailvideo.jwplayer.bridge.d_2;
import com.longtailvideo.jwplayer.f.s$a;
import com.longtailvideo.jwplayer.bridge.v;
import com.longtailvideo.jwplayer.bridge.w;
import com.longtailvideo.jwplayer.o.b_2;
import com.longtailvideo.jwplayer.o.h;
import com.longtailvideo.jwplayer.o.n;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.longtailvideo.jwplayer.player.c_2;

import java.util.ArrayList;
import java.util.List;

import okio.Segment$$ExternalSyntheticBUOutline1;

/**
 * Abstract, so it cannot be instantiated; its one member is the static factory below.
 */
public abstract class a {
    /**
     * Collaborators are created in dependency order, so a component can only receive objects
     * constructed on earlier lines. The one cycle, between the player core and the
     * picture-in-picture controller, is closed by assigning a field afterwards. Returns the built
     * player on the main thread; otherwise the message helper is called and null follows.
     * playerConfig and offlineDelegate are passed through unchecked. initializationListener may be
     * null, since null entries are skipped when listeners are notified.
     */
    public static JWPlayer a(final Context context, final LifecycleOwner lifecycleOwner, final JWPlayerView jwPlayerView, final ViewGroup adContainer, final WebView webView, PlayerConfig playerConfig, final JWPlayer.PlayerInitializationListener initializationListener, OfflineDelegate offlineDelegate) {
        new h();
        n chromecast = n.CHROMECAST;
        // The cached flag chromecast.d is read first. Only when it is false is b_2.a run on
        // chromecast.c and the result stored back, so a true result is reused by later calls while
        // a false one is checked again every time.
        boolean chromecastEnabled = chromecast.d;
        if (!chromecastEnabled) {
            chromecastEnabled = b_2.a(chromecast.c);
            chromecast.d = chromecastEnabled;
        }
        boolean castSupported;
        // Cast support also needs f.a to accept the context; when the flag is false, f.a is not
        // called and cast is treated as unsupported.
        if (chromecastEnabled) {
            new f();
            castSupported = f.a(context);
        } else {
            castSupported = false;
        }
        // Read once here and reused for the second cast check further down.
        String model = Build.MODEL;
        MediaRouter mediaRouter;
        CastContext castContext;
        // Cast is never set up on devices whose model name starts with "AFT"
        if (!model.startsWith("AFT") && castSupported) {
            // Both are obtained through the application context rather than the passed one, so
            // these process-wide instances keep no reference to an activity. When cast is off both
            // stay null, and the UI manager below still receives mediaRouter as null.
            castContext = CastContext.getSharedInstance(context.getApplicationContext());
            mediaRouter = MediaRouter.getInstance(context.getApplicationContext());
        } else {
            castContext = null;
            mediaRouter = null;
        }
        // Each event category gets two dispatchers of the same type built on the same handler.
        // Index 0 of every pair goes into primaryDispatchers and index 1 into
        // secondaryDispatchers, and the category's event handler is given both.
        o[] playlistDispatchers = new o[2];
        com.longtailvideo.jwplayer.f.a.a.a[] adDispatchers = new com.longtailvideo.jwplayer.f.a.a.a[2];
        // Created with no looper argument, so it posts to the calling thread's looper; on the path
        // that returns a player, that is the main looper, and every component sharing this handler
        // runs its posted work there.
        Handler handler = new Handler();
        // Shared, ordered list of initialization listeners. This method adds to it, hands it to
        // the event handler group, the provider factory and the UI manager, and walks it in
        // insertion order once the player exists.
        final ArrayList playerInitializationListener = new ArrayList<>();
        k sharedEventDispatcher = new k(handler);
        // Unlike handler, this one is tied explicitly to the context's main looper; it drives the
        // event executor behind the emitter used by the playlist item callback.
        Handler main = new Handler(context.getMainLooper());
        g eventExecutor = new g(main);
        i playerEmitter = new i(eventExecutor);
        com.longtailvideo.jwplayer.c.c playlistItemCallback = new com.longtailvideo.jwplayer.c.c(playerEmitter);
        // Wraps the passed web view with the application context; nearly every bridge, handler and
        // controller below reaches the web view through this single wrapper.
        w webViewWrapper = new w(context.getApplicationContext(), webView);
        com.longtailvideo.jwplayer.player.b.a playerBridge = new com.longtailvideo.jwplayer.player.b.a(webViewWrapper, sharedEventDispatcher);
        com.longtailvideo.jwplayer.n.b webViewMessenger = new com.longtailvideo.jwplayer.n.b(webViewWrapper);
        com.longtailvideo.jwplayer.f.c.b controlsBridge = new com.longtailvideo.jwplayer.f.c.b(webViewWrapper);
        com.longtailvideo.jwplayer.f.c.c pipBridge = new com.longtailvideo.jwplayer.f.c.c(webViewWrapper);
        // Assigning inside the expression keeps each local and its array slot pointing to the same
        // instance, so adDispatcher and adDispatchers[0] are interchangeable.
        com.longtailvideo.jwplayer.f.a.a.a adDispatcher = adDispatchers[0] = new com.longtailvideo.jwplayer.f.a.a.a(handler);
        com.longtailvideo.jwplayer.f.a.a.a adDispatcher2 = adDispatchers[1] = new com.longtailvideo.jwplayer.f.a.a.a(handler);
        com.longtailvideo.jwplayer.f.a.c.a adParser = new com.longtailvideo.jwplayer.f.a.c.a();
        // Each event handler gets a fresh Handler plus the shared one, the web view, a distinct
        // name string, an event type class, its parser and its dispatcher pair.
        com.longtailvideo.jwplayer.f.a.d.a advertisingEventHandler = new com.longtailvideo.jwplayer.f.a.d.a(new Handler(), handler, webView, "AdvertisingEventHandler", com.longtailvideo.jwplayer.f.a.b.a.class, adParser, adDispatchers);
        o playlistDispatcher = playlistDispatchers[0] = new o(handler);
        o playlistDispatcher2 = playlistDispatchers[1] = new o(handler);
        com.longtailvideo.jwplayer.f.a.c.n playlistParser = new com.longtailvideo.jwplayer.f.a.c.n(u.providePlaylistItemJsonHelperInstance());
        com.longtailvideo.jwplayer.f.a.d.a playlistEventHandler = new com.longtailvideo.jwplayer.f.a.d.a(new Handler(), handler, webView, "PlaylistEventHandler", l.class, playlistParser, playlistDispatchers);
        // Both playback dispatchers receive playlistDispatcher and adDispatcher, the index 0
        // instances, rather than one from each pair; the metadata and seek dispatchers below are
        // built the same way.
        com.longtailvideo.jwplayer.f.a.a.n playbackDispatcher = new com.longtailvideo.jwplayer.f.a.a.n(handler, playlistDispatcher, adDispatcher);
        com.longtailvideo.jwplayer.f.a.a.n playbackDispatcher2 = new com.longtailvideo.jwplayer.f.a.a.n(handler, playlistDispatcher, adDispatcher);
        com.longtailvideo.jwplayer.f.a.a.n[] playbackDispatchers = {playbackDispatcher, playbackDispatcher2};
        com.longtailvideo.jwplayer.f.a.c.i playbackStateParser = new com.longtailvideo.jwplayer.f.a.c.i();
        m playbackParser = new m();
        // Playback uses its own handler class that takes an extra state parser but no event type
        // class.
        com.longtailvideo.jwplayer.f.a.d.c playbackEventHandler = new com.longtailvideo.jwplayer.f.a.d.c(new Handler(), handler, webView, "PlaybackEventHandler", playbackParser, playbackDispatchers, playbackStateParser);
        com.longtailvideo.jwplayer.f.a.a.b audioDispatcher = new com.longtailvideo.jwplayer.f.a.a.b(handler);
        com.longtailvideo.jwplayer.f.a.a.b audioDispatcher2 = new com.longtailvideo.jwplayer.f.a.a.b(handler);
        com.longtailvideo.jwplayer.f.a.a.b[] audioDispatchers = {audioDispatcher, audioDispatcher2};
        com.longtailvideo.jwplayer.f.a.c.b audioParser = new com.longtailvideo.jwplayer.f.a.c.b();
        com.longtailvideo.jwplayer.f.a.d.a audioEventHandler = new com.longtailvideo.jwplayer.f.a.d.a(new Handler(), handler, webView, "AudioEventHandler", com.longtailvideo.jwplayer.f.a.b.b.class, audioParser, audioDispatchers);
        com.longtailvideo.jwplayer.f.a.a.c bufferDispatcher = new com.longtailvideo.jwplayer.f.a.a.c(handler);
        com.longtailvideo.jwplayer.f.a.a.c bufferDispatcher2 = new com.longtailvideo.jwplayer.f.a.a.c(handler);
        com.longtailvideo.jwplayer.f.a.a.c[] bufferDispatchers = {bufferDispatcher, bufferDispatcher2};
        com.longtailvideo.jwplayer.f.a.c.c bufferParser = new com.longtailvideo.jwplayer.f.a.c.c();
        com.longtailvideo.jwplayer.f.a.d.a bufferEventHandler = new com.longtailvideo.jwplayer.f.a.d.a(new Handler(), handler, webView, "BufferEventHandler", com.longtailvideo.jwplayer.f.a.b.c.class, bufferParser, bufferDispatchers);
        com.longtailvideo.jwplayer.f.a.a.d captionsDispatcher = new com.longtailvideo.jwplayer.f.a.a.d(handler);
        com.longtailvideo.jwplayer.f.a.a.d captionsDispatcher2 = new com.longtailvideo.jwplayer.f.a.a.d(handler);
        com.longtailvideo.jwplayer.f.a.a.d[] captionsDispatchers = {captionsDispatcher, captionsDispatcher2};
        com.longtailvideo.jwplayer.f.a.c.d captionsParser = new com.longtailvideo.jwplayer.f.a.c.d();
        com.longtailvideo.jwplayer.f.a.d.a captionsEventHandler = new com.longtailvideo.jwplayer.f.a.d.a(new Handler(), handler, webView, "CaptionsEventHandler", com.longtailvideo.jwplayer.f.a.b.d.class, captionsParser, captionsDispatchers);
        com.longtailvideo.jwplayer.f.a.a.f controlsDispatcher = new com.longtailvideo.jwplayer.f.a.a.f(handler);
        com.longtailvideo.jwplayer.f.a.a.f controlsDispatcher2 = new com.longtailvideo.jwplayer.f.a.a.f(handler);
        com.longtailvideo.jwplayer.f.a.a.f[] controlsDispatchers = {controlsDispatcher, controlsDispatcher2};
        com.longtailvideo.jwplayer.f.a.c.f controlsParser = new com.longtailvideo.jwplayer.f.a.c.f();
        com.longtailvideo.jwplayer.f.a.d.a controlsEventHandler = new com.longtailvideo.jwplayer.f.a.d.a(new Handler(), handler, webView, "ControlsEventHandler", com.longtailvideo.jwplayer.f.a.b.f.class, controlsParser, controlsDispatchers);
        com.longtailvideo.jwplayer.f.a.a.l metadataDispatcher = new com.longtailvideo.jwplayer.f.a.a.l(handler, playlistDispatcher, adDispatcher);
        com.longtailvideo.jwplayer.f.a.a.l metadataDispatcher2 = new com.longtailvideo.jwplayer.f.a.a.l(handler, playlistDispatcher, adDispatcher);
        com.longtailvideo.jwplayer.f.a.a.l[] metadataDispatchers = {metadataDispatcher, metadataDispatcher2};
        com.longtailvideo.jwplayer.f.a.c.k metadataParser = new com.longtailvideo.jwplayer.f.a.c.k();
        // Metadata, like playback, uses a dedicated handler class and is given no event type
        // class.
        com.longtailvideo.jwplayer.f.a.d.b metadataEventHandler = new com.longtailvideo.jwplayer.f.a.d.b(new Handler(), handler, webView, "MetadataEventHandler", metadataParser, metadataDispatchers);
        p qualityDispatcher = new p(handler);
        p qualityDispatcher2 = new p(handler);
        p[] qualityDispatchers = {qualityDispatcher, qualityDispatcher2};
        com.longtailvideo.jwplayer.f.a.c.o qualityParser = new com.longtailvideo.jwplayer.f.a.c.o();
        // Quality also uses a dedicated handler class without an event type class.
        com.longtailvideo.jwplayer.f.a.d.e qualityEventHandler = new com.longtailvideo.jwplayer.f.a.d.e(new Handler(), handler, webView, "QualityEventHandler", qualityParser, qualityDispatchers);
        q relatedDispatcher = new q(handler);
        q relatedDispatcher2 = new q(handler);
        q[] relatedDispatchers = {relatedDispatcher, relatedDispatcher2};
        com.longtailvideo.jwplayer.f.a.c.p relatedParser = new com.longtailvideo.jwplayer.f.a.c.p(u.providePlaylistItemJsonHelperInstance());
        // The related handler is the one that takes an extra fixed string, "related", after its
        // dispatcher pair.
        com.longtailvideo.jwplayer.f.a.d.d relatedEventHandler = new com.longtailvideo.jwplayer.f.a.d.d(new Handler(), handler, webView, "RelatedEventHandler", com.longtailvideo.jwplayer.f.a.b.n.class, relatedParser, relatedDispatchers, "related");
        com.longtailvideo.jwplayer.f.a.a.m pipDispatcher = new com.longtailvideo.jwplayer.f.a.a.m(handler);
        com.longtailvideo.jwplayer.f.a.a.m pipDispatcher2 = new com.longtailvideo.jwplayer.f.a.a.m(handler);
        com.longtailvideo.jwplayer.f.a.a.m[] pipDispatchers = {pipDispatcher, pipDispatcher2};
        com.longtailvideo.jwplayer.f.a.c.l pipParser = new com.longtailvideo.jwplayer.f.a.c.l();
        com.longtailvideo.jwplayer.f.a.d.a pipEventHandler = new com.longtailvideo.jwplayer.f.a.d.a(new Handler(), handler, webView, "PipEventHandler", j.class, pipParser, pipDispatchers);
        // Seek dispatchers, like playback and metadata, are tied to the index 0 playlist and ad
        // dispatchers.
        s seekDispatcher = new s(handler, playlistDispatcher, adDispatcher);
        s seekDispatcher2 = new s(handler, playlistDispatcher, adDispatcher);
        s[] seekDispatchers = {seekDispatcher, seekDispatcher2};
        r seekParser = new r();
        com.longtailvideo.jwplayer.f.a.d.a seekEventHandler = new com.longtailvideo.jwplayer.f.a.d.a(new Handler(), handler, webView, "SeekEventHandler", com.longtailvideo.jwplayer.f.a.b.p.class, seekParser, seekDispatchers);
        t viewabilityDispatcher = new t(handler);
        t viewabilityDispatcher2 = new t(handler);
        t[] viewabilityDispatchers = {viewabilityDispatcher, viewabilityDispatcher2};
        com.longtailvideo.jwplayer.f.a.c.s viewabilityParser = new com.longtailvideo.jwplayer.f.a.c.s();
        com.longtailvideo.jwplayer.f.a.d.a viewabilityEventHandler = new com.longtailvideo.jwplayer.f.a.d.a(new Handler(), handler, webView, "ViewabilityEventHandler", com.longtailvideo.jwplayer.f.a.b.q.class, viewabilityParser, viewabilityDispatchers);
        com.longtailvideo.jwplayer.f.a.a.u volumeDispatcher = new com.longtailvideo.jwplayer.f.a.a.u(handler);
        com.longtailvideo.jwplayer.f.a.a.u volumeDispatcher2 = new com.longtailvideo.jwplayer.f.a.a.u(handler);
        com.longtailvideo.jwplayer.f.a.a.u[] volumeDispatchers = {volumeDispatcher, volumeDispatcher2};
        com.longtailvideo.jwplayer.f.a.c.t volumeParser = new com.longtailvideo.jwplayer.f.a.c.t();
        com.longtailvideo.jwplayer.f.a.d.a volumeEventHandler = new com.longtailvideo.jwplayer.f.a.d.a(new Handler(), handler, webView, "VolumeEventHandler", com.longtailvideo.jwplayer.f.a.b.r.class, volumeParser, volumeDispatchers);
        com.longtailvideo.jwplayer.f.a.a.j generalDispatcher = new com.longtailvideo.jwplayer.f.a.a.j(handler);
        com.longtailvideo.jwplayer.f.a.a.j generalDispatcher2 = new com.longtailvideo.jwplayer.f.a.a.j(handler);
        com.longtailvideo.jwplayer.f.a.a.j[] generalDispatchers = {generalDispatcher, generalDispatcher2};
        com.longtailvideo.jwplayer.f.a.c.j generalParser = new com.longtailvideo.jwplayer.f.a.c.j();
        com.longtailvideo.jwplayer.f.a.d.a generalEventHandler = new com.longtailvideo.jwplayer.f.a.d.a(new Handler(), handler, webView, "GeneralEventHandler", com.longtailvideo.jwplayer.f.a.b.g.class, generalParser, generalDispatchers);
        com.longtailvideo.jwplayer.f.a.a.r resizeDispatcher = new com.longtailvideo.jwplayer.f.a.a.r(handler);
        com.longtailvideo.jwplayer.f.a.a.r resizeDispatcher2 = new com.longtailvideo.jwplayer.f.a.a.r(handler);
        com.longtailvideo.jwplayer.f.a.a.r[] resizeDispatchers = {resizeDispatcher, resizeDispatcher2};
        com.longtailvideo.jwplayer.f.a.c.q resizeParser = new com.longtailvideo.jwplayer.f.a.c.q();
        com.longtailvideo.jwplayer.f.a.d.a resizeEventHandler = new com.longtailvideo.jwplayer.f.a.d.a(new Handler(), handler, webView, "ResizeEventHandler", com.longtailvideo.jwplayer.f.a.b.o.class, resizeParser, resizeDispatchers);
        com.longtailvideo.jwplayer.f.a.a.e castDispatcher = new com.longtailvideo.jwplayer.f.a.a.e(handler);
        com.longtailvideo.jwplayer.f.a.a.e castDispatcher2 = new com.longtailvideo.jwplayer.f.a.a.e(handler);
        com.longtailvideo.jwplayer.f.a.a.e[] castDispatchers = {castDispatcher, castDispatcher2};
        com.longtailvideo.jwplayer.f.a.c.e castParser = new com.longtailvideo.jwplayer.f.a.c.e();
        com.longtailvideo.jwplayer.f.a.d.a castEventHandler = new com.longtailvideo.jwplayer.f.a.d.a(new Handler(), handler, webView, "CastEventHandler", com.longtailvideo.jwplayer.f.a.b.e.class, castParser, castDispatchers);
        // The seventeen event handlers are grouped with the listener list, in the same category
        // order that both dispatcher groups below use.
        h$b eventHandlers = new h$b(advertisingEventHandler, playlistEventHandler, playbackEventHandler, audioEventHandler, bufferEventHandler, captionsEventHandler, controlsEventHandler, metadataEventHandler, qualityEventHandler, relatedEventHandler, pipEventHandler, seekEventHandler, viewabilityEventHandler, volumeEventHandler, generalEventHandler, resizeEventHandler, castEventHandler, playerInitializationListener);
        // Collects index 0 of every pair; the next group takes index 1 in the same order, so a
        // position refers to the same category in both.
        h$a primaryDispatchers = new h$a(adDispatcher, playlistDispatcher, playbackDispatcher, audioDispatcher, bufferDispatcher, captionsDispatcher, controlsDispatcher, metadataDispatcher, qualityDispatcher, relatedDispatcher, pipDispatcher, seekDispatcher, viewabilityDispatcher, volumeDispatcher, generalDispatcher, resizeDispatcher, castDispatcher);
        h$a secondaryDispatchers = new h$a(adDispatcher2, playlistDispatcher2, playbackDispatcher2, audioDispatcher2, bufferDispatcher2, captionsDispatcher2, controlsDispatcher2, metadataDispatcher2, qualityDispatcher2, relatedDispatcher2, pipDispatcher2, seekDispatcher2, viewabilityDispatcher2, volumeDispatcher2, generalDispatcher2, resizeDispatcher2, castDispatcher2);
        // Combines the handler group and both dispatcher groups into the one set whose fields
        // almost every component below reads.
        h$c dispatcherSet = new h$c(eventHandlers, primaryDispatchers, secondaryDispatchers);
        com.longtailvideo.jwplayer.d.a.c playerStateHolder = new com.longtailvideo.jwplayer.d.a.c();
        a_2 initListener = new a_2();
        // The first listener this method adds, so it is notified before the others it adds.
        playerInitializationListener.add(initListener);
        ExoPlayerSettingImpl exoPlayerSetup = new ExoPlayerSettingImpl();
        com.jwplayer.api.a_2 apiHelper = new com.jwplayer.api.a_2();
        // Taken from the passed player view and later given to the player core and the controls
        // controller.
        ControlsContainerView controlsContainerView = jwPlayerView.getControlsContainer();
        new b();
        new e();
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        LifecycleEventDispatcher lifecycleEventDispatcher = new LifecycleEventDispatcher(lifecycle);
        // The same observer instance is registered for both the create and destroy events and is
        // then handed to the network monitor and the device-capabilities helper, so all three
        // reference one object.
        d lifecycleObserver = new d();
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.a.ON_CREATE, lifecycleObserver);
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.a.ON_DESTROY, lifecycleObserver);
        // Takes three dispatchers from dispatcherSet plus a messenger over the web view wrapper;
        // the same monitor is later shared by the playback controller, the player core and the UI
        // manager.
        com.longtailvideo.jwplayer.n.d networkMonitor = new com.longtailvideo.jwplayer.n.d(context, dispatcherSet.b.c, dispatcherSet.b.b, dispatcherSet.a.c, new com.longtailvideo.jwplayer.n.a_2(webViewMessenger), lifecycleObserver);
        // One holder, passed to both the cast player and the UI manager.
        com.longtailvideo.jwplayer.f.b_2 castStateHolder = new com.longtailvideo.jwplayer.f.b_2();
        // The player may only be built on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The playlist item callback is subscribed to playlist-item events and to setup
            // errors, so it hears either outcome of loading an item.
            com.longtailvideo.jwplayer.f.a.a.i playlistEvents = dispatcherSet.b.b;
            com.longtailvideo.jwplayer.f.a.a.i generalEvents = dispatcherSet.b.o;
            playlistEvents.a(l.PLAYLIST_ITEM, playlistItemCallback);
            generalEvents.a(com.longtailvideo.jwplayer.f.a.b.g.SETUP_ERROR, playlistItemCallback);
            h$a dispatchers = dispatcherSet.b;
            // The model gets thirteen dispatchers from dispatcherSet.b plus playerConfig. The same
            // instance then goes to the providers, the player core, the view helper and the
            // ExoPlayer provider.
            com.longtailvideo.jwplayer.f.l playerModel = new com.longtailvideo.jwplayer.f.l(dispatchers.c, dispatchers.a, dispatchers.d, dispatchers.e, dispatchers.f, dispatchers.b, dispatchers.i, dispatchers.l, dispatchers.n, dispatchers.g, dispatchers.p, dispatchers.o, dispatchers.q, playerConfig);
            com.longtailvideo.jwplayer.h.b fullscreenConfig = new com.longtailvideo.jwplayer.h.b(handler);
            com.longtailvideo.jwplayer.e.a deviceHelper = new com.longtailvideo.jwplayer.e.a(context);
            com.longtailvideo.jwplayer.o.a.b displayHelper = new com.longtailvideo.jwplayer.o.a.b(context);
            com.longtailvideo.jwplayer.f.u providerBridge = new com.longtailvideo.jwplayer.f.u(webViewWrapper, new com.longtailvideo.jwplayer.f.t(webViewWrapper));
            com.longtailvideo.jwplayer.f.c.a playlistBridge = new com.longtailvideo.jwplayer.f.c.a(webViewWrapper, new com.jwplayer.api.b.a.h());
            com.longtailvideo.jwplayer.f.c.d castBridge = new com.longtailvideo.jwplayer.f.c.d(webViewWrapper);
            new com.longtailvideo.jwplayer.n.b(webViewWrapper);
            d_2 providerRegistry = new d_2(providerBridge);
            new com.longtailvideo.jwplayer.f.a_2(context, dispatcherSet.b.c, dispatcherSet.b.a);
            com.longtailvideo.jwplayer.a.b adsBridge = new com.longtailvideo.jwplayer.a.b(webViewWrapper);
            com.longtailvideo.jwplayer.c.m captionsBridge = new com.longtailvideo.jwplayer.c.m(webViewWrapper);
            new h();
            // Repeats the earlier model test and cached-flag check, so castController is built
            // under the same tests that decided whether castContext and mediaRouter were obtained.
            boolean isAftDevice = model.startsWith("AFT");
            boolean chromecastReady = chromecast.d;
            if (!chromecastReady) {
                chromecastReady = b_2.a(chromecast.c);
                chromecast.d = chromecastReady;
            }
            boolean castAvailable;
            if (chromecastReady) {
                new f();
                castAvailable = f.a(context);
            } else {
                castAvailable = false;
            }
            com.jwplayer.a.g castController;
            if (!isAftDevice && castAvailable) {
                com.jwplayer.a.a castHelper = new com.jwplayer.a.a(webViewWrapper);
                // The session manager and the cast player both take the shared CastContext and the
                // web view. The cast player also gets the cast state holder that is later passed
                // to the UI manager.
                com.jwplayer.a.h castSessionManager = new com.jwplayer.a.h(castContext, mediaRouter, castHelper, handler, lifecycleEventDispatcher, dispatcherSet.b.o, castBridge, webView);
                com.jwplayer.a.i castPlayer = new com.jwplayer.a.i(castContext, castHelper, handler, u.providePlaylistItemJsonHelperInstance(), new com.jwplayer.a.d(new com.jwplayer.api.b.a.h()), dispatcherSet.b.l, dispatcherSet.c.l, dispatcherSet.b.a, sharedEventDispatcher, dispatcherSet.b.c, playlistBridge, webView, castStateHolder);
                // Added so the cast player is told when the finished player exists, after
                // initListener and before the listener bridge and the caller's listener.
                playerInitializationListener.add(castPlayer);
                castController = new com.jwplayer.a.g(castPlayer, castSessionManager);
            } else {
                castController = null;
            }
            com.jwplayer.api.b.a.r playerConfigJsonHelper = com.jwplayer.api.b.a.s.providePlayerConfigJsonHelperInstance();
            // e.a builds the web view components in one call; its fields a, c and d are read
            // separately by the player core and the setup object below.
            e.a webViewComponents = e.a(webView, context, handler, dispatcherSet, playlistItemCallback, dispatcherSet.a.c, webViewWrapper);
            com.longtailvideo.jwplayer.f.b.f setupErrorObserver = new com.longtailvideo.jwplayer.f.b.f(dispatcherSet.b.o);
            // The two b.a overloads share most arguments. This one also takes the web view and
            // returns the provider list for the provider manager; the other returns the default
            // provider given to the player core.
            List providers = b.a(lifecycleEventDispatcher, webView, handler, context, jwPlayerView, exoPlayerSetup, dispatcherSet, playerModel, initListener, playlistItemCallback, playerStateHolder, isAftDevice, playerInitializationListener, providerRegistry, setupErrorObserver, sharedEventDispatcher, playlistBridge, offlineDelegate);
            // A second, separate observer instance, used here only by the VAST component built
            // below.
            d adLifecycleObserver = new d();
            com.jwplayer.b.b.b providerManager = new com.jwplayer.b.b.b(providers, handler, webView);
            com.longtailvideo.jwplayer.f.b.c defaultProvider = b.a(lifecycleEventDispatcher, handler, context, jwPlayerView, exoPlayerSetup, dispatcherSet, playerModel, initListener, playlistItemCallback, playerStateHolder, isAftDevice, playerInitializationListener, providerRegistry, setupErrorObserver, sharedEventDispatcher, playlistBridge, offlineDelegate);
            // The instance is not stored by this method; it receives the player view, four
            // dispatchers and several small helpers built inline.
            new com.longtailvideo.jwplayer.vast.a.d(jwPlayerView, "4.18.4+" + com.longtailvideo.jwplayer.a_2.a, context.getApplicationContext(), dispatcherSet.b.a, dispatcherSet.b.n, dispatcherSet.b.p, dispatcherSet.b.o, new com.longtailvideo.jwplayer.vast.a.c(context, adLifecycleObserver, lifecycleEventDispatcher), lifecycleEventDispatcher, new com.longtailvideo.jwplayer.vast.a.f(), new com.longtailvideo.jwplayer.vast.a.b(), new com.longtailvideo.jwplayer.o.l(), new com.longtailvideo.jwplayer.vast.a.a(), apiHelper, new com.longtailvideo.jwplayer.vast.a.e());
            com.longtailvideo.jwplayer.c.a configStore = com.longtailvideo.jwplayer.c.d.a(context);
            // Receives castController, which is null when cast is unavailable, and the shared
            // network monitor.
            com.jwplayer.b.f playbackController = new com.jwplayer.b.f(webViewWrapper, playerModel, castController, networkMonitor);
            com.longtailvideo.jwplayer.o.c playerUtils = new com.longtailvideo.jwplayer.o.c();
            h$a coreDispatchers = dispatcherSet.b;
            // The player core receives the largest set of collaborators. The picture-in-picture
            // controller needs the UI manager, which needs this core, so that controller is
            // assigned to the core later rather than passed here.
            v playerCore = new v(context, lifecycleEventDispatcher, handler, webView, jwPlayerView, playerConfig, dispatcherSet.a.c, coreDispatchers.c, coreDispatchers.b, coreDispatchers.l, coreDispatchers.m, coreDispatchers.o, coreDispatchers.q, coreDispatchers.p, dispatcherSet.c.p, playerModel, fullscreenConfig, apiHelper, configStore, webViewComponents.a, captionsBridge, playlistItemCallback, deviceHelper, displayHelper, webViewWrapper, providerBridge, providerRegistry, webViewComponents.c, playerConfigJsonHelper, webViewComponents.d, controlsContainerView, networkMonitor, castController, providerManager, defaultProvider, playbackController, playerUtils);
            com.longtailvideo.jwplayer.player.d.b playerViewHelper = new com.longtailvideo.jwplayer.player.d.b(context, jwPlayerView, handler, playerModel);
            // Receives playlistItemCallback.a rather than the callback itself, and the caller's
            // offline delegate, which is not checked for null here.
            c_2 exoPlayerProvider = new c_2(context, lifecycleEventDispatcher, jwPlayerView, handler, playerModel, exoPlayerSetup, dispatcherSet.b.a, dispatcherSet.b.g, dispatcherSet.b.p, playerViewHelper, playlistItemCallback.a, offlineDelegate);
            n ima = n.IMA;
            // Same cached-flag check as for cast, applied to the IMA entry; when it fails, none of
            // the IMA helpers or ad objects in the block are created.
            boolean imaEnabled = ima.d;
            if (!imaEnabled) {
                imaEnabled = b_2.a(ima.c);
                ima.d = imaEnabled;
            }
            if (imaEnabled) {
                com.jwplayer.c.e imaProviderHelper = new com.jwplayer.c.e(providerManager);
                com.jwplayer.api.b.a.l imaConfigJsonHelper = new com.jwplayer.api.b.a.l();
                com.jwplayer.api.b.a.a_2 adsJsonHelper = new com.jwplayer.api.b.a.a_2();
                com.jwplayer.c.m adContainerHelper = new com.jwplayer.c.m(adContainer, Build.VERSION.SDK_INT);
                // Not kept in a local; it gets the ExoPlayer provider, the player core and model,
                // the IMA SDK factory, the setup error observer and the ads bridge.
                new com.jwplayer.c.j(context, lifecycleEventDispatcher, webView, handler, webViewWrapper, adContainer, imaProviderHelper, adContainerHelper, exoPlayerProvider, playerCore, playerModel, dispatcherSet.b.m, dispatcherSet.b.a, imaConfigJsonHelper, adsJsonHelper, new com.jwplayer.c.b.d(), new com.jwplayer.c.b.e(), ImaSdkFactory.getInstance(), setupErrorObserver, adsBridge);
                com.jwplayer.api.b.a.k adScheduleJsonHelper = new com.jwplayer.api.b.a.k();
                // Also not kept. Unlike the IMA component above, it takes the playback controller
                // and the lifecycle owner itself rather than only its lifecycle.
                new com.jwplayer.c.a.c(adContainer, webView, handler, context, lifecycleEventDispatcher, playerCore, playbackController, webViewWrapper, new com.jwplayer.c.a.b(), dispatcherSet.b.c, dispatcherSet.b.b, dispatcherSet.b.l, apiHelper, providerManager, adScheduleJsonHelper, dispatcherSet.b.o, adsBridge, lifecycleOwner);
            }
            // Built on every path, whether or not IMA is enabled.
            new com.longtailvideo.jwplayer.o.q(webView, playerCore, playbackController, dispatcherSet.b.a, dispatcherSet.b.o);
            LicenseUtil licenseUtil = new LicenseUtil();
            com.longtailvideo.jwplayer.o.b.a licenseHelper = new com.longtailvideo.jwplayer.o.b.a();
            com.longtailvideo.jwplayer.o.g setupUtils = new com.longtailvideo.jwplayer.o.g();
            com.jwplayer.api.b.a.f setupJsonHelper = new com.jwplayer.api.b.a.f();
            // The setup object reads fields a and c of the web view components and the config
            // store, together with license and JSON helpers.
            com.jwplayer.b.i playerSetup = new com.jwplayer.b.i(context, webView, webViewComponents.a, webViewComponents.c, configStore, licenseUtil, licenseHelper, setupUtils, setupJsonHelper);
            // Bundles the core, setup object, provider manager and playback controller. Below,
            // components.a is read back as the core, and components.c and components.d are handed
            // on separately.
            s$a components = new s$a(playerCore, playerSetup, providerManager, playbackController);
            v core = components.a;
            com.longtailvideo.jwplayer.o.a.b screenHelper = new com.longtailvideo.jwplayer.o.a.b(context);
            // The model used for the rest of construction is read back from the core, not taken
            // from playerModel.
            com.longtailvideo.jwplayer.f.l coreModel = core.a_3;
            com.jwplayer.b.g webViewHandler = new com.jwplayer.b.g(webViewWrapper);
            com.jwplayer.b.c_2 modelHandler = new com.jwplayer.b.c_2(webViewWrapper, coreModel);
            com.jwplayer.b.d coreStateHandler = new com.jwplayer.b.d(core.f, core.j);
            // Final because the posted lambda below reads and writes it; the same holder is also
            // passed into the returned player.
            final com.longtailvideo.jwplayer.h.b fullscreenHolder = core.b_3;
            com.jwplayer.api.b.a.t playlistItemJsonHelper = u.providePlaylistItemJsonHelperInstance();
            com.longtailvideo.jwplayer.f.m playlistHandler = new com.longtailvideo.jwplayer.f.m(handler, webView, core.e_2.a(), playlistItemJsonHelper);
            com.longtailvideo.jwplayer.player.f playerViewController = new com.longtailvideo.jwplayer.player.f(lifecycleEventDispatcher, jwPlayerView, new com.longtailvideo.jwplayer.f.q(webViewWrapper), dispatcherSet.b.o, dispatcherSet.b.a);
            com.longtailvideo.jwplayer.b_2 listenerBridge = new com.longtailvideo.jwplayer.b_2(dispatcherSet.b.l, dispatcherSet.b.c, dispatcherSet.b.b, components.c);
            // Added after the cast player and before the caller's listener.
            playerInitializationListener.add(listenerBridge);
            AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            // Given the accessibility manager from system services along with the lifecycle
            // dispatcher, handler and four dispatchers.
            com.jwplayer.ui.b_2 uiEventHub = new com.jwplayer.ui.b_2(lifecycleEventDispatcher, handler, dispatcherSet.b.c, dispatcherSet.b.b, dispatcherSet.b.a, dispatcherSet.b.q, accessibilityManager);
            t primaryViewabilityDispatcher = dispatcherSet.b.m;
            // Field m of both dispatcher groups is added to the view controller's list b, so both
            // receive what that controller sends there.
            playerViewController.b.add(primaryViewabilityDispatcher);
            t secondaryViewabilityDispatcher = dispatcherSet.c.m;
            playerViewController.b.add(secondaryViewabilityDispatcher);
            com.jwplayer.ui.b.c uiStateHandler = new com.jwplayer.ui.b.c(dispatcherSet.b.o, dispatcherSet.b.c, dispatcherSet.b.b, dispatcherSet.b.a);
            com.jwplayer.e.c deviceCapabilities = new com.jwplayer.e.c(context, dispatcherSet.b.b, lifecycleObserver, new com.jwplayer.e.d());
            com.jwplayer.ui.a.a.a uiSettingsHelper = new com.jwplayer.ui.a.a.a(d.a(context), dispatcherSet.b.b, dispatcherSet.b.l, dispatcherSet.b.o, new com.jwplayer.ui.a.a.b(), new com.jwplayer.b.b.c(), new com.jwplayer.ui.a.a_2(context));
            com.jwplayer.b.b_2 webViewProxy = new com.jwplayer.b.b_2(webViewWrapper);
            com.jwplayer.b.a_2 adsController = new com.jwplayer.b.a_2(context, components.d, webViewProxy, dispatcherSet.b.a, dispatcherSet.b.b, dispatcherSet.b.o, coreModel, core);
            // Receives both dispatcher groups and the listener list. mediaRouter may be null here
            // when cast is off, and the twelfth argument is a literal null.
            com.jwplayer.ui.j uiManager = new com.jwplayer.ui.j(screenHelper, uiStateHandler, dispatcherSet.b, dispatcherSet.c, core, components.d, handler, uiEventHub, playerInitializationListener, deviceCapabilities, mediaRouter, null, sharedEventDispatcher, uiSettingsHelper, playerBridge, webViewHandler, modelHandler, controlsBridge, coreStateHandler, networkMonitor, webViewProxy, adsController, castStateHolder);
            com.jwplayer.ui.c_2 controlsController = new com.jwplayer.ui.c_2(controlsContainerView, handler, uiManager, lifecycleOwner);
            // As decimals the bounds are 42/100 = 0.42 and 23/10 = 2.3, both inside the roughly
            // 0.418 to 2.39 range Android accepts for picture-in-picture aspect ratios.
            Rational minAspectRatio = new Rational(42, 100);
            Rational maxAspectRatio = new Rational(23, 10);
            com.longtailvideo.jwplayer.m.b pictureInPictureController = new com.longtailvideo.jwplayer.m.b(components.d, uiManager, coreModel, dispatcherSet.a.c, dispatcherSet.c.c, dispatcherSet.b.a, pipBridge, jwPlayerView, minAspectRatio, maxAspectRatio, lifecycleEventDispatcher);
            // The core was built before the UI manager this controller needs, so the controller is
            // attached through a field afterwards.
            core.k_2 = pictureInPictureController;
            com.longtailvideo.jwplayer.d.a.b providerListener = new com.longtailvideo.jwplayer.d.a.b(components.c);
            com.jwplayer.b.h playerViewModelHelper = new com.jwplayer.b.h(webViewWrapper, coreModel);
            new com.jwplayer.api.b_2();
            h$a secondary = dispatcherSet.c;
            // The returned API object receives the core, model, fullscreen holder, listener
            // bridge, UI, picture-in-picture and bridge objects, plus every field of
            // dispatcherSet.c, a through q, passed one by one.
            final com.jwplayer.api.c player = new com.jwplayer.api.c(lifecycleEventDispatcher, handler, jwPlayerView, webView, core, components.b, coreModel, fullscreenHolder, listenerBridge, playerStateHolder, playlistHandler, initListener, exoPlayerSetup, apiHelper, playlistItemCallback, playerViewController, dispatcherSet.a.c, dispatcherSet.b.m, secondary.c, secondary.a, secondary.d, secondary.e, secondary.f, secondary.g, secondary.h, secondary.b, secondary.i, secondary.j, secondary.k, secondary.l, secondary.m, secondary.n, secondary.o, secondary.p, secondary.q, uiManager, uiEventHub, controlsController, pictureInPictureController, providerListener, playerBridge, webViewProxy, adsController, webViewHandler, modelHandler, coreStateHandler, webViewMessenger, playerViewModelHelper, components.d);
            // The caller's listener is added last, so it runs after every internal listener; a
            // null listener is allowed because nulls are skipped when notifying.
            playerInitializationListener.add(initializationListener);

            // Checks the thread again; the else branch posts the same fullscreen and notification
            // steps to handler instead of running them now.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ViewGroup.LayoutParams layoutParams = jwPlayerView.getLayoutParams();
                // An existing fullscreen handler is given the view's current layout params before
                // anything else.
                FullscreenHandler fullscreenHandler = fullscreenHolder.a;
                if (fullscreenHandler != null) {
                    fullscreenHandler.updateLayoutParams(layoutParams);
                }
                // A default handler is made only when none exists and the context is an Activity,
                // since the fullscreen dialog is built on that activity.
                if (fullscreenHolder.a == null) {
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        com.longtailvideo.jwplayer.h.c fullscreenHandlerFactory = new com.longtailvideo.jwplayer.h.c(new com.longtailvideo.jwplayer.h.d(), new com.longtailvideo.jwplayer.h.e(), new com.longtailvideo.jwplayer.h.a(), new c());
                        Context context2 = jwPlayerView.getContext();
                        // Uses the activity plus the player view's own context, with the
                        // platform's black, no-title, full-screen theme.
                        FullscreenDialog dialog = new FullscreenDialog(activity, context2, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                        fullscreenHolder.a = fullscreenHandlerFactory.a(activity, handler, lifecycleOwner.getLifecycle(), jwPlayerView, dialog);
                        // The flag stored in fullscreenHolder.b is applied to the newly created
                        // handler.
                        fullscreenHolder.a.setUseFullscreenLayoutFlags(fullscreenHolder.b);
                    } else {
                        // With a non-Activity context and no handler, fullscreenHolder.a stays
                        // null and only this warning is logged.
                        Log.w("JWPlayer", "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
                    }
                }
                // Listeners are notified synchronously in insertion order, so each one has run
                // before the player is returned.
                for (JWPlayer.PlayerInitializationListener listener : (ArrayList<JWPlayer.PlayerInitializationListener>) playerInitializationListener) {
                    if (listener != null) {
                        listener.onPlayerInitialized(player);
                    }
                }
            } else {
                // Through this branch, notification runs later on handler's looper, so the player
                // would be returned before listeners are called.
                handler.post(() -> {
                    ViewGroup.LayoutParams layoutParams1 = jwPlayerView.getLayoutParams();
                    FullscreenHandler fullscreenHandler1 = fullscreenHolder.a;
                    if (fullscreenHandler1 != null) {
                        fullscreenHandler1.updateLayoutParams(layoutParams1);
                    }
                    if (fullscreenHolder.a == null) {
                        if (context instanceof Activity) {
                            Activity activity1 = (Activity) context;
                            com.longtailvideo.jwplayer.h.c fullscreenHandlerFactory1 = new com.longtailvideo.jwplayer.h.c(new com.longtailvideo.jwplayer.h.d(), new com.longtailvideo.jwplayer.h.e(), new com.longtailvideo.jwplayer.h.a(), new c());
                            Context context3 = jwPlayerView.getContext();
                            FullscreenDialog dialog1 = new FullscreenDialog(activity1, context3, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                            fullscreenHolder.a = fullscreenHandlerFactory1.a(activity1, handler, lifecycleOwner.getLifecycle(), jwPlayerView, dialog1);
                            fullscreenHolder.a.setUseFullscreenLayoutFlags(fullscreenHolder.b);
                        } else {
                            Log.w("JWPlayer", "Can't create a default fullscreen handler, fullscreen " +
                                    "disabled.  To re-enable provide a fullscreen handler via " +
                                    "JWPlayerView.SetFullScreenHandler() ");
                        }
                    }
                    for (JWPlayer.PlayerInitializationListener listener : (ArrayList<JWPlayer.PlayerInitializationListener>) playerInitializationListener) {
                        if (listener != null) {
                            listener.onPlayerInitialized(player);
                        }
                    }
                });
            }
            // The same object each listener received.
            return player;
        }
        // Reached only off the main thread, after the dispatchers and event handlers above were
        // already created; the message is handed to the helper, and if control returns, the result
        // is null.
        Segment$$ExternalSyntheticBUOutline1.m("Method must be called from the main thread!");
        return null;
    }
}
