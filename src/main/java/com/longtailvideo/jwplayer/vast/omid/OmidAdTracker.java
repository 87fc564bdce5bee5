/*
 * Forwards player ad, volume, mute and fullscreen events to an OM SDK ad session built from the
 * ad's verification vendors. Each player config resets all state and picks up the VAST OMID
 * settings. An ad impression that has vendors then builds the session, hands it the ad view and
 * its whole view tree, and publishes the loaded event. Later time events are bucketed into
 * quartiles and each is sent once, while pause, resume, click, player-state and volume changes are
 * sent as they happen. Events that arrive before the loaded event are wrapped as replay lambdas on
 * the shared action queue, and complete or skip ends the session. Verifications that cannot run
 * are reported to the session sink with a reason code.
 */
package com.longtailvideo.jwplayer.vast.omid;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iab.omid.library.jwplayer.b.a_2;
import com.iab.omid.library.jwplayer.b.h;
import com.iab.omid.library.jwplayer.b.i;
import com.iab.omid.library.jwplayer.b.m;
import com.jwplayer.player.events.internal.PlayerConfigEvent;
import com.jwplayer.core.events.setup.SetupEvents;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.LifecycleObserver;
import com.jwplayer.pub.api.FriendlyAdObstructions;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingWithVastCustomizations;
import com.jwplayer.pub.api.configuration.ads.OmidConfig;
import com.jwplayer.pub.api.configuration.ads.VerificationVendor;
import com.jwplayer.pub.api.events.AdClickEvent;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.VolumeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnAdClickListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnAdCompleteListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnAdImpressionListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnAdPauseListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnAdPlayListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnAdSkippedListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnAdTimeListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnFullscreenListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnMuteListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnVolumeListener;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.events.dispatch.AdEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.MuteVolumeEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdEventType;
import com.longtailvideo.jwplayer.event.type.FullscreenEventType;
import com.longtailvideo.jwplayer.event.type.MuteVolumeEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;
import com.longtailvideo.jwplayer.utils.ResourceLoader;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds the current ad session in adSession. Complete, skip, a new player config and destroy each
 * clear it and reset quartileState and sessionLoaded, so the next ad starts from a fresh state.
 */
public final class OmidAdTracker implements
        SetupEvents.PlayerConfigListener,
        LifecycleObserver,
        AdvertisingEvents$OnAdClickListener,
        AdvertisingEvents$OnAdCompleteListener,
        AdvertisingEvents$OnAdImpressionListener,
        AdvertisingEvents$OnAdPauseListener,
        AdvertisingEvents$OnAdPlayListener,
        AdvertisingEvents$OnAdSkippedListener,
        AdvertisingEvents$OnAdTimeListener,
        VideoPlayerEvents$OnFullscreenListener,
        VideoPlayerEvents$OnMuteListener,
        VideoPlayerEvents$OnVolumeListener {
    // Allowed error in position monitoring calculations.
    private final static double OMID_ERROR = 0.000001;

    /**
     * Set only when an impression builds a session. Null means no session was built or the last
     * one was ended, and reset uses this to decide whether teardown is needed.
     */
    @Nullable
    public com.iab.omid.library.jwplayer.b.b adSession;
    /**
     * Created together with the session; the loaded and start events are published through the
     * session it references.
     */
    @Nullable
    public a_2 mediaEvents;
    /**
     * Built once in the constructor from a fixed partner name and the SDK version prefixed with
     * android-, and shared by every session context.
     */
    @NonNull
    public final com.iab.omid.library.jwplayer.b.j partner;
    /**
     * Holds replay lambdas for events that arrive before sessionLoaded is set. Reset clears it, so
     * no replay reaches a later session.
     */
    @NonNull
    public final AdActionQueue actionQueue;
    /**
     * Used for complete, the quartiles, pause, resume, click, player state and volume.
     */
    @Nullable
    public com.iab.omid.library.jwplayer.b.a.b adEvents;
    /**
     * Script text read from a raw resource. Null or empty keeps isOmidActive false and makes reset
     * choose reason 3.
     */
    @Nullable
    public String omsdkScript;
    @Nullable
    public Context context;
    /**
     * Root of the view tree handed to the session at impression time; cleared on destroy.
     */
    @Nullable
    public View adView;
    @Nullable
    public AdEventDispatcher adEventSource;
    @Nullable
    public MuteVolumeEventDispatcher volumeSource;
    @Nullable
    public FullscreenEventDispatcher fullscreenSource;
    @Nullable
    public SetupEventDispatcher setupSource;
    @Nullable
    public AdTrackerSink sessionSink;
    @Nullable
    public AdViewProvider adViewProvider;
    @Nullable
    public AdPositionResolver positionResolver;
    @Nullable
    public ResourceLoader resourceLoader;
    @NonNull
    public final FriendlyAdObstructions friendlyObstructions;
    @NonNull
    public final ObstructionProvider obstructionProvider;
    /**
     * Highest quartile already sent in this session. onAdTime only moves it forward, and complete,
     * skip and reset return it to UNKNOWN.
     */
    @NonNull
    public AdQuartile quartileState = AdQuartile.UNKNOWN;
    @Nullable
    public OmidConfig omidConfig;
    /**
     * Player volume scaled to 0..1 from the last accepted volume event; it is sent as 0 while
     * muted.
     */
    public float mediaVolume = 1f;
    public boolean muted = false;
    public boolean hasVerifications = false;
    /**
     * Code passed to the sink for verifications skipped because tracking is off: 3 when the script
     * could not be read, otherwise 1.
     */
    public int verificationReason = 1;
    public boolean autoStart = false;
    /**
     * True from an impression or any time event until complete or skip. Fullscreen, mute and
     * volume events are dropped while it is false.
     */
    public boolean adActive = false;
    /**
     * Set after the loaded event is published. While it is false, the handlers queue their events
     * instead of sending them.
     */
    public boolean sessionLoaded = false;


    /**
     * Subscribes to every event it handles right away, so every source passed in must be non-null.
     * The lifecycle source is used only to observe ON_DESTROY.
     */
    public OmidAdTracker(View adView,
                  String omidSdkVersion,
                  Context context,
                  AdEventDispatcher adEventSource,
                  MuteVolumeEventDispatcher volumeSource,
                  FullscreenEventDispatcher fullscreenSource,
                  SetupEventDispatcher setupSource,
                  AdTrackerSink sessionSink,
                  LifecycleEventDispatcher lifecycleEventSource,
                  AdViewProvider adViewProvider,
                  AdPositionResolver positionResolver,
                  ResourceLoader resourceLoader,
                  AdActionQueue actionQueue,
                  FriendlyAdObstructions friendlyAdObstructions,
                  ObstructionProvider obstructionProvider) {
        // store
        this.adView = adView;
        this.context = context;
        this.adEventSource = adEventSource;
        this.adViewProvider = adViewProvider;
        this.positionResolver = positionResolver;
        this.resourceLoader = resourceLoader;
        this.friendlyObstructions = friendlyAdObstructions;
        this.obstructionProvider = obstructionProvider;
        // subscribe
        adEventSource.addListener(AdEventType.AD_PLAY, this);
        this.adEventSource.addListener(AdEventType.AD_PAUSE, this);
        this.adEventSource.addListener(AdEventType.AD_CLICK, this);
        this.adEventSource.addListener(AdEventType.AD_IMPRESSION, this);
        this.adEventSource.addListener(AdEventType.AD_TIME, this);
        this.adEventSource.addListener(AdEventType.AD_COMPLETE, this);
        this.adEventSource.addListener(AdEventType.AD_SKIPPED, this);
        this.volumeSource = volumeSource;
        volumeSource.addListener(MuteVolumeEventType.VOLUME, this);
        this.volumeSource.addListener(MuteVolumeEventType.MUTE, this);
        this.fullscreenSource = fullscreenSource;
        fullscreenSource.addListener(FullscreenEventType.FULLSCREEN, this);
        this.setupSource = setupSource;
        setupSource.addListener(SetupEventType.SETUP, this);
        this.sessionSink = sessionSink;
        lifecycleEventSource.addObserver(LifecycleEvent.ON_DESTROY, this);
        // prepare
        this.actionQueue = actionQueue;

        // A failed read does not stop construction: it leaves omsdkScript null and sets reason 3,
        // and onPlayerConfigured tries the read again.
        try {
            omsdkScript = ResourceLoader.read(this.context.getResources(), R.raw.omsdk_v1);
        } catch (Exception e) {
            e.printStackTrace();
            verificationReason = 3;
        }

        // Runs with the context before the partner is built. onAdImpression later throws
        // IllegalStateException unless the no-argument static check on this same class passes.
        com.iab.omid.library.jwplayer.a_2.a(this.context);
        String partnerVersion = "android-" + omidSdkVersion;
        if (TextUtils.isEmpty("Jwplayer")) {
            throw new IllegalArgumentException("Name is null or empty");
        }
        if (TextUtils.isEmpty(partnerVersion)) {
            throw new IllegalArgumentException("Version is null or empty");
        }
        partner = new com.iab.omid.library.jwplayer.b.j("Jwplayer", partnerVersion);
    }

    /**
     * For each new player config, retries a missing script read, clears everything left from the
     * previous config, and then reads the new settings.
     */
    @Override
    public void onPlayerConfigured(@NonNull PlayerConfigEvent event) {
        PlayerConfig playerConfig = event.playerConfig;

        if (omsdkScript == null || omsdkScript.isEmpty()) {
            try {
                omsdkScript = ResourceLoader.read(context.getResources(), R.raw.omsdk_v1);
            } catch (Exception e) {
                e.printStackTrace();
                verificationReason = 3;
            }
        }
        reset(); // reset previous state (that of previous player config)
        // Read after reset, which would otherwise overwrite mute and autostart with false.
        muted = playerConfig.getMute();
        autoStart = playerConfig.getAutostart();
        AdvertisingConfig adConfig = playerConfig.getAdvertisingConfig();
        // An absent or non-VAST ad config leaves omidConfig null, which keeps isOmidActive false,
        // so no session is built until a VAST config arrives.
        if (adConfig == null || adConfig.getAdClient() != AdClient.VAST) {
            return;
        }

        // Treats a VAST ad client as meaning the config is the VAST subclass; the cast throws
        // otherwise.
        AdvertisingWithVastCustomizations vastAdConfig = (AdvertisingWithVastCustomizations) adConfig;
        this.omidConfig = vastAdConfig.getOmidConfig();
    }

    /**
     * All five conditions must hold. hasVerifications comes from the latest impression, so this
     * stays false before the first impression even when OMID is enabled.
     */
    public boolean isOmidActive() {
        return hasVerifications
                && omsdkScript != null
                && !omsdkScript.isEmpty()
                && omidConfig != null
                && omidConfig.isOmidEnabled();
    }

    /**
     * Ends any open session, then restores the per-ad and per-config fields to their defaults.
     * hasVerifications is left as the last impression set it.
     */
    private void reset() {
        if (adSession != null) {
            adEvents.a();
            adSession.b();
            adSession = null;
            adEvents = null;
            mediaEvents = null;
        }
        quartileState = AdQuartile.UNKNOWN;
        adActive = false;
        sessionLoaded = false;
        mediaVolume = 1f;
        muted = false;
        omidConfig = null;
        // Example: a failed resource read leaves the script null, so skipped verifications are
        // reported with 3; when script text is present they get 1.
        verificationReason = omsdkScript == null || omsdkScript.isEmpty()
                ? 3
                : 1;
        autoStart = false;

        // drop actions queued for the previous session
        actionQueue.actions.clear();
    }

    /**
     * Builds, wires and loads a new session from the impression's vendors, then replays the queued
     * events. Any argument or state check that fails throws out of the handler before
     * sessionLoaded is set, so later events keep queueing.
     */
    @Override
    public void onAdImpression(@NonNull AdImpressionEvent event) {
        adActive = true;
        List<VerificationVendor> verifications = event.getAdVerifications();

        // Assigned before isOmidActive runs, because that check reads it.
        hasVerifications = verifications != null && !verifications.isEmpty();
        if (!hasVerifications || !isOmidActive()) {
            // Every vendor's not-executed trackers get the current reason, whether the cause is a
            // missing script or a missing or disabled OMID config.
            if (verifications != null) {
                for (VerificationVendor vendor : verifications) {
                    for (String trackingUrl : (List<String>) vendor.getVerificationNotExecutedTrackers()) {
                        sessionSink.recordNotExecuted(trackingUrl, verificationReason);
                    }
                }
            }

            return;
        }

        List<com.iab.omid.library.jwplayer.b.l> verificationScriptResources = new ArrayList<>();
        // A null or empty allow-list admits every vendor.
        List<String> allowedVendors = omidConfig.getAllowedVendors();
        // Walks the vendors from last to first, so the resource list is in reverse of the ad's
        // order. Example: accepted vendors A, B, C become resources C, B, A.
        for (int i = verifications.size() - 1; i >= 0; --i) {
            VerificationVendor vendor = verifications.get(i);
            if (allowedVendors != null && !allowedVendors.isEmpty() && !allowedVendors.contains(vendor.getVendorName())) {
                // A vendor outside the allow-list reports reason 1 and is left out of the session.
                for (String trackingUrl : (List<String>) vendor.getVerificationNotExecutedTrackers()) {
                    sessionSink.recordNotExecuted(trackingUrl, 1);
                }

                continue;
            }

            URL resourceUrl;
            try {
                resourceUrl = new URL(vendor.getJsResource());
            } catch (MalformedURLException e) {
                // A JS resource that is not a valid URL reports reason 3 for that vendor only; the
                // remaining vendors are still processed.
                for (String trackingUrl : (List<String>) vendor.getVerificationNotExecutedTrackers()) {
                    sessionSink.recordNotExecuted(trackingUrl, 3);
                }

                continue;
            }

            String parameters = vendor.getVerificationParameters();
            // Without parameters the resource carries only its URL, with no vendor key.
            if (parameters == null || parameters.isEmpty()) {
                verificationScriptResources.add(new com.iab.omid.library.jwplayer.b.l(null, resourceUrl, null));
                continue;
            }

            String vendorName = vendor.getVendorName();
            // A vendor that has parameters but an empty name throws and aborts the whole
            // impression, not just that vendor.
            if (TextUtils.isEmpty(vendorName)) {
                throw new IllegalArgumentException("VendorKey is null or empty");
            }
            if (TextUtils.isEmpty(parameters)) {
                throw new IllegalArgumentException("VerificationParameters is null or empty");
            }
            verificationScriptResources.add(
                    new com.iab.omid.library.jwplayer.b.l(
                            vendorName,
                            resourceUrl,
                            parameters
                    )
            );
        }

        // The session is always configured for video with a viewable impression and native
        // ownership, and the same owner is passed for both owner arguments of the config.
        com.iab.omid.library.jwplayer.b.f creativeType = com.iab.omid.library.jwplayer.b.f.VIDEO;
        h impressionType = h.VIEWABLE;
        i owner = i.NATIVE;
        if (creativeType == null) {
            throw new IllegalArgumentException("CreativeType is null");
        }
        if (impressionType == null) {
            throw new IllegalArgumentException("ImpressionType is null");
        }
        if (owner == null) {
            throw new IllegalArgumentException("Impression owner is null");
        }
        if (owner == i.NONE) {
            throw new IllegalArgumentException("Impression owner is none");
        }
        if (creativeType == com.iab.omid.library.jwplayer.b.f.DEFINED_BY_JAVASCRIPT
                || impressionType == h.DEFINED_BY_JAVASCRIPT) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
        com.iab.omid.library.jwplayer.b.c adSessionConfig = new com.iab.omid.library.jwplayer.b.c(
                creativeType,
                impressionType,
                owner,
                owner
        );

        // Reference data longer than 256 characters throws; null is accepted.
        String customReferenceData = omidConfig.getCustomReferenceData();
        if (partner == null) {
            throw new IllegalArgumentException("Partner is null");
        }
        if (omsdkScript == null) {
            throw new IllegalArgumentException("OM SDK JS script content is null");
        }
        if (customReferenceData != null && customReferenceData.length() > 256) {
            throw new IllegalArgumentException("CustomReferenceData is greater than 256 characters");
        }
        com.iab.omid.library.jwplayer.b.d adSessionContext = new com.iab.omid.library.jwplayer.b.d(
                partner,
                null,
                omsdkScript,
                verificationScriptResources,
                null,
                customReferenceData,
                com.iab.omid.library.jwplayer.b.e.NATIVE
        );

        // Throws IllegalStateException before any session object exists if the static check fails.
        if (!com.iab.omid.library.jwplayer.a_2.a()) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        m session = new m(adSessionConfig, adSessionContext);
        adSession = session;
        if (owner != session.a_3.b) {
            throw new IllegalStateException("Cannot create MediaEvents for JavaScript AdSession");
        }
        if (session.e_2) {
            throw new IllegalStateException("AdSession is started");
        }
        if (session.f_2) {
            throw new IllegalStateException("AdSession is finished");
        }
        if (session.d.c != null) {
            throw new IllegalStateException("MediaEvents already exists for AdSession");
        }
        // The helper stored in adEvents is attached before the one stored in mediaEvents. Each
        // attach first checks that its slot on the session is empty, so each helper is created
        // once per session.
        com.iab.omid.library.jwplayer.b.a.b createdAdEvents = new com.iab.omid.library.jwplayer.b.a.b(session);
        session.d.c = createdAdEvents;
        adEvents = createdAdEvents;

        m currentSession = (m) adSession;
        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        if (currentSession.d.b_3 != null) {
            throw new IllegalStateException("AdEvents already exists for AdSession");
        }
        if (currentSession.f_2) {
            throw new IllegalStateException("AdSession is finished");
        }
        a_2 createdMediaEvents = new a_2(currentSession);
        currentSession.d.b_3 = createdMediaEvents;
        mediaEvents = createdMediaEvents;

        // The ad view is passed to the session before the obstruction and control registrations
        // that follow.
        adSession.a(adView);
        // registered friendly obstructions can't be cast to a supported type
        Iterator<?> obstructionIterator = friendlyObstructions.getFriendlyAdObstructions().iterator();
        if (obstructionIterator.hasNext()) {
            Object obstruction = obstructionIterator.next();
            if (obstruction != null) {
                throw new ClassCastException(obstruction.getClass().getName());
            }
            throw new NullPointerException();
        }
        // Every view in the ad view's tree, the ad view itself included, is registered with the
        // VIDEO_CONTROLS purpose and the label Player Controls.
        for (View controlsView : findAllViews(adView)) {
            adSession.a(controlsView, com.iab.omid.library.jwplayer.b.g.VIDEO_CONTROLS, "Player Controls");
        }

        // Called after all view registrations and before the loaded event.
        adSession.a();
        Integer skipOffset = event.getSkipOffset();
        com.iab.omid.library.jwplayer.b.a.e loadedEventData;
        // Example: a skip offset of 5 gives loaded data (true, 5.0, autoStart, position), and no
        // offset gives (false, null, autoStart, position). Both branches throw if the ad position
        // resolves to null.
        if (skipOffset != null) {
            com.iab.omid.library.jwplayer.b.a.d position = AdPositionResolver.resolve(event.getAdPosition());
            if (position == null) {
                throw new IllegalArgumentException("Position is null");
            }
            loadedEventData = new com.iab.omid.library.jwplayer.b.a.e(true, (float) skipOffset, autoStart, position);
        } else {
            com.iab.omid.library.jwplayer.b.a.d position = AdPositionResolver.resolve(event.getAdPosition());
            if (position == null) {
                throw new IllegalArgumentException("Position is null");
            }
            loadedEventData = new com.iab.omid.library.jwplayer.b.a.e(false, null, autoStart, position);
        }
        a_2 loadedEvents = mediaEvents;
        com.iab.omid.library.jwplayer.e.c.a(loadedEvents.a);
        com.iab.omid.library.jwplayer.e.c.b(loadedEvents.a);
        m loadedSession = loadedEvents.a;
        JSONObject loadedProperties = loadedEventData.a();
        // The session flag makes a second loaded event throw; it is set only after publishing
        // succeeds.
        if (loadedSession.i) {
            throw new IllegalStateException("Loaded event can only be sent once");
        }
        com.iab.omid.library.jwplayer.c.e.a()
                .a(loadedSession.d.a_3.get(), "publishLoadedEvent", new Object[]{loadedProperties});
        loadedSession.i = true;
        // From here on, the handlers send directly instead of queueing.
        sessionLoaded = true;

        // run the actions that arrived before the session was loaded
        actionQueue.flush();
    }

    /**
     * Breadth-first walk that returns the root first, then its descendants level by level. A root
     * that is not a group gives a one-element list, and a null root gives a list holding null.
     */
    @NonNull
    public static List<View> findAllViews(@Nullable View root) {
        List<View> views = new ArrayList<>();
        List<View> toTraverse = new ArrayList<>();
        toTraverse.add(root);

        while (!toTraverse.isEmpty()) {
            // Taking from the front makes the list a FIFO queue, which keeps the breadth-first
            // order.
            View view = toTraverse.remove(0);
            views.add(view);

            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // The child count is read once per group, so the children present at that moment
                // are added in index order.
                for (int i = 0, len = viewGroup.getChildCount(); i < len; ++i) {
                    toTraverse.add(viewGroup.getChildAt(i));
                }
            }
        }

        return views;
    }

    /**
     * Clears adActive even when OMID is off, so later fullscreen, mute and volume events are
     * ignored until the next ad.
     */
    @Override
    public void onAdComplete(@NonNull AdCompleteEvent event) {
        adActive = false;

        if (!isOmidActive()) {
            return;
        }

        if (!sessionLoaded) {
            // When replayed after loading, the whole handler runs again: it sends complete and
            // ends the session.
            actionQueue.actions.add(() -> replayAdComplete(event));
            return;
        }

        // track
        com.iab.omid.library.jwplayer.e.c.a(adEvents.a);
        // The complete event carries no payload.
        com.iab.omid.library.jwplayer.c.e.a().a(adEvents.a.d.a_3.get(), "complete", (JSONObject) null);

        // end
        adSession.b();
        // Nulling adSession keeps reset from ending this session a second time.
        adSession = null;
        quartileState = AdQuartile.UNKNOWN;
        adActive = false;
        sessionLoaded = false;
    }

    /**
     * Re-enters onAdComplete, so every check, including isOmidActive, runs again at replay time.
     */
    public void replayAdComplete(@NonNull AdCompleteEvent event) {
        onAdComplete(event);
    }

    /**
     * Ends the session without sending complete, using the same two calls that reset makes on
     * adEvents and adSession.
     */
    @Override
    public void onAdSkipped(@NonNull AdSkippedEvent adSkippedEvent) {
        adActive = false;

        if (!isOmidActive()) {
            return;
        }

        if (!sessionLoaded) {
            actionQueue.actions.add(() -> replayAdSkipped(adSkippedEvent));
            return;
        }

        // end
        adEvents.a();
        adSession.b();
        adSession = null;
        quartileState = AdQuartile.UNKNOWN;
        adActive = false;
        sessionLoaded = false;
    }

    public void replayAdSkipped(@NonNull AdSkippedEvent adSkippedEvent) {
        onAdSkipped(adSkippedEvent);
    }

    /**
     * Maps playback progress to a quartile and sends the matching event only when that quartile
     * passes the ordinal check against the last one sent.
     */
    @Override
    public void onAdTime(@NonNull AdTimeEvent event) {
        // Any time event marks the ad active, even when no session exists.
        adActive = true;

        if (!isOmidActive()) {
            return;
        }

        double duration = event.getDuration();
        double position = event.getPosition();
        // A zero duration would divide to infinity or NaN, so the event is dropped.
        if (duration == 0) {
            return; // Invalid time quantities
        }

        // OMID_ERROR gives slack, so a rate less than 0.000001 below a boundary counts as reaching
        // it. Example: position 10 of 40 gives 0.25, and 0.25 − 0.25 = 0 is not above the slack,
        // so the bucket is FIRST; position 5 gives 0.125 and START.
        double rate = position / duration;
        AdQuartile quartile = AdQuartile.UNKNOWN;
        // A negative position gives UNKNOWN, which the switch below never sends.
        if (0 - rate > OMID_ERROR) {
            quartile = AdQuartile.UNKNOWN;
        } else if (0.25 - rate > OMID_ERROR) {
            quartile = AdQuartile.START;
        } else if (0.5 - rate > OMID_ERROR) {
            quartile = AdQuartile.FIRST;
        } else if (0.75 - rate > OMID_ERROR) {
            quartile = AdQuartile.SECOND;
        } else {
            quartile = AdQuartile.THIRD;
        }

        // Only the bucket reached is sent. A first time event past the midpoint sends midpoint
        // alone, and start and the impression are never sent for that session.
        if (quartile == quartileState || quartile.ordinal() <= quartileState.ordinal()) {
            return;
        }

        // The queueing happens after the quartile check, and quartileState is not updated while an
        // event waits. So several time events in one quartile each queue a replay; on replay the
        // first one updates quartileState and the rest return at the check above.
        if (!sessionLoaded) {
            actionQueue.actions.add(() -> replayAdTime(event));
            return;
        }

        switch (quartile) {
            case START: {
                a_2 startEvents = mediaEvents;
                if (startEvents.a.f_2) {
                    throw new IllegalStateException("AdSession is finished");
                }
                com.iab.omid.library.jwplayer.e.c.b(startEvents.a);
                m startSession = startEvents.a;
                // make sure the session is started before the impression
                if (!startSession.e_2 || startSession.f_2) {
                    // Any exception from starting is swallowed, so the impression and start steps
                    // below still run.
                    try {
                        startSession.a();
                    } catch (Exception ignored) {
                    }
                }
                m impressionSession = startEvents.a;
                // The impression is published only when the session flags allow it. The flag set
                // after publishing makes a second impression throw.
                if (impressionSession.e_2 && !impressionSession.f_2) {
                    if (impressionSession.h) {
                        throw new IllegalStateException("Impression event can only be sent once");
                    }
                    com.iab.omid.library.jwplayer.c.e.a()
                            .a(impressionSession.d.a_3.get(), "publishImpressionEvent", new Object[0]);
                    impressionSession.h = true;
                }
                // A negative duration throws here, and a volume outside 0..1 throws on the next
                // check. Example: duration 30 and volume 0.5 send start with duration 30.0 and
                // mediaPlayerVolume 0.5.
                float mediaDuration = (float) duration;
                float volume = mediaVolume;
                if (mediaDuration <= 0f) {
                    throw new IllegalArgumentException("Invalid Media duration");
                }
                if (volume < 0f || volume > 1f) {
                    throw new IllegalArgumentException("Invalid Media volume");
                }
                com.iab.omid.library.jwplayer.e.c.a(adEvents.a);
                JSONObject startData = new JSONObject();
                com.iab.omid.library.jwplayer.e.b.a(startData, "duration", Float.valueOf(mediaDuration));
                com.iab.omid.library.jwplayer.e.b.a(startData, "mediaPlayerVolume", Float.valueOf(volume));
                com.iab.omid.library.jwplayer.e.b.a(startData, "deviceVolume",
                        Float.valueOf(com.iab.omid.library.jwplayer.c.f.a().a_3));
                com.iab.omid.library.jwplayer.c.e.a().a(adEvents.a.d.a_3.get(), "start", startData);
                break;
            }
            case FIRST:
                com.iab.omid.library.jwplayer.e.c.a(adEvents.a);
                com.iab.omid.library.jwplayer.c.e.a()
                        .a(adEvents.a.d.a_3.get(), "firstQuartile", (JSONObject) null);
                break;
            case SECOND:
                com.iab.omid.library.jwplayer.e.c.a(adEvents.a);
                com.iab.omid.library.jwplayer.c.e.a()
                        .a(adEvents.a.d.a_3.get(), "midpoint", (JSONObject) null);
                break;
            case THIRD:
                com.iab.omid.library.jwplayer.e.c.a(adEvents.a);
                com.iab.omid.library.jwplayer.c.e.a()
                        .a(adEvents.a.d.a_3.get(), "thirdQuartile", (JSONObject) null);
                break;
            default:
                break;
        }

        // Stored only after sending, so if anything above throws, the state is unchanged and a
        // later time event tries the same quartile again.
        quartileState = quartile;
    }

    public void replayAdTime(@NonNull AdTimeEvent adTimeEvent) {
        onAdTime(adTimeEvent);
    }

    /**
     * Unlike fullscreen, mute and volume, the pause, play and click handlers are not gated on
     * adActive.
     */
    @Override
    public void onAdPause(@NonNull AdPauseEvent event) {
        if (!isOmidActive()) {
            return;
        }

        if (!sessionLoaded) {
            actionQueue.actions.add(() -> replayAdPause(event));
            return;
        }

        com.iab.omid.library.jwplayer.e.c.a(adEvents.a);
        com.iab.omid.library.jwplayer.c.e.a().a(adEvents.a.d.a_3.get(), "pause", (JSONObject) null);
    }

    public void replayAdPause(@NonNull AdPauseEvent event) {
        onAdPause(event);
    }

    @Override
    public void onAdPlay(@NonNull AdPlayEvent event) {
        if (!isOmidActive()) {
            return;
        }

        if (!sessionLoaded) {
            actionQueue.actions.add(() -> replayAdPlay(event));
            return;
        }

        // Only a play that leaves the paused state sends resume. The first play of an ad sends
        // nothing here, because start comes from onAdTime.
        if (event.getOldState() == PlayerState.PAUSED) {
            com.iab.omid.library.jwplayer.e.c.a(adEvents.a);
            com.iab.omid.library.jwplayer.c.e.a().a(adEvents.a.d.a_3.get(), "resume", (JSONObject) null);
        }
    }

    public void replayAdPlay(@NonNull AdPlayEvent event) {
        onAdPlay(event);
    }

    @Override
    public void onAdClick(@NonNull AdClickEvent event) {
        if (!isOmidActive()) {
            return;
        }

        if (!sessionLoaded) {
            actionQueue.actions.add(() -> replayAdClick(event));
            return;
        }

        // Every click is reported as a CLICK interaction.
        com.iab.omid.library.jwplayer.b.a.a interactionType = com.iab.omid.library.jwplayer.b.a.a.CLICK;
        if (interactionType == null) {
            throw new IllegalArgumentException("InteractionType is null");
        }
        com.iab.omid.library.jwplayer.e.c.a(adEvents.a);
        JSONObject interactionData = new JSONObject();
        com.iab.omid.library.jwplayer.e.b.a(interactionData, "interactionType", interactionType);
        com.iab.omid.library.jwplayer.c.e.a().a(adEvents.a.d.a_3.get(), "adUserInteraction", interactionData);
    }

    public void replayAdClick(@NonNull AdClickEvent event) {
        onAdClick(event);
    }

    /**
     * Sends FULLSCREEN or NORMAL as the player state; ignored outside an active ad.
     */
    @Override
    public void onFullscreen(@NonNull FullscreenEvent event) {
        if (!isOmidActive() || !adActive) {
            return;
        }

        if (!sessionLoaded) {
            actionQueue.actions.add(() -> replayFullscreen(event));
            return;
        }

        com.iab.omid.library.jwplayer.b.a.c newState = event.getFullscreen()
                ? com.iab.omid.library.jwplayer.b.a.c.FULLSCREEN
                : com.iab.omid.library.jwplayer.b.a.c.NORMAL;
        if (newState == null) {
            throw new IllegalArgumentException("PlayerState is null");
        }
        com.iab.omid.library.jwplayer.e.c.a(adEvents.a);
        JSONObject stateData = new JSONObject();
        com.iab.omid.library.jwplayer.e.b.a(stateData, "state", newState);
        com.iab.omid.library.jwplayer.c.e.a().a(adEvents.a.d.a_3.get(), "playerStateChange", stateData);
    }

    public void replayFullscreen(@NonNull FullscreenEvent event) {
        onFullscreen(event);
    }

    @Override
    public void onMute(@NonNull MuteEvent event) {
        if (!isOmidActive() || !adActive) {
            return;
        }

        if (!sessionLoaded) {
            actionQueue.actions.add(() -> replayMute(event));
            return;
        }

        // Saved only after the gates pass, so a mute change outside an active ad never reaches
        // muted.
        muted = event.getMute();

        // Example: while muted this sends 0; unmuted it sends mediaVolume, such as 0.75 after a
        // volume of 75.
        adEvents.a(muted ? 0f : mediaVolume);
    }

    public void replayMute(@NonNull MuteEvent event) {
        onMute(event);
    }

    @Override
    public void onVolume(@NonNull VolumeEvent volumeEvent) {
        if (!isOmidActive() || !adActive) {
            return;
        }

        if (!sessionLoaded) {
            actionQueue.actions.add(() -> replayVolume(volumeEvent));
            return;
        }

        // Example: a volume of 40 becomes 0.4. That value is sent unless muted; while muted 0 is
        // sent, but 0.4 is kept for the next unmute.
        mediaVolume = volumeEvent.getVolume() / 100f;

        adEvents.a(muted ? 0f : mediaVolume);
    }

    public void replayVolume(@NonNull VolumeEvent volumeEvent) {
        onVolume(volumeEvent);
    }

    /**
     * Ends any session through reset while the sources are still set, then drops the view and
     * context and unsubscribes from every ad, volume, fullscreen and setup event it joined.
     */
    @Override
    public void onDestroy() {
        reset();
        adView = null;
        context = null;
        adEventSource.removeListener(AdEventType.AD_PLAY, this);
        adEventSource.removeListener(AdEventType.AD_PAUSE, this);
        adEventSource.removeListener(AdEventType.AD_CLICK, this);
        adEventSource.removeListener(AdEventType.AD_IMPRESSION, this);
        adEventSource.removeListener(AdEventType.AD_TIME, this);
        adEventSource.removeListener(AdEventType.AD_COMPLETE, this);
        adEventSource.removeListener(AdEventType.AD_SKIPPED, this);
        adEventSource = null;
        volumeSource.removeListener(MuteVolumeEventType.VOLUME, this);
        volumeSource.removeListener(MuteVolumeEventType.MUTE, this);
        volumeSource = null;
        fullscreenSource.removeListener(FullscreenEventType.FULLSCREEN, this);
        fullscreenSource = null;
        setupSource.removeListener(SetupEventType.SETUP, this);
        setupSource = null;
        sessionSink = null;
    }
}
