/*
 * Lets page script in a web view report license key details to native code through a JavaScript
 * interface named InitializationHandler. Each report parses the tier, persists the tier and
 * expiry, places the key info on the shared session, and routes any event the session's listener
 * registry was holding.
 */
package com.longtailvideo.jwplayer.bridge2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.bridge.PendingEvent;
import com.longtailvideo.jwplayer.bridge.ListenerRegistry;
import com.longtailvideo.jwplayer.bridge.PlayerSession2;
import com.longtailvideo.jwplayer.licensing.LicenseKeyInfo;
import com.longtailvideo.jwplayer.licensing.keys.LicenseStore;
import com.longtailvideo.jwplayer.licensing.keys.LicenseTier;

import java.util.Arrays;
import java.util.Locale;

/**
 * Injectable handler for storing and communicating player key data to/from a web-view
 */
public final class InitializationBridge {

    public final Context context;
    public final PlayerSession2 session;

    public InitializationBridge(Context ctx, WebView uiTarget, Handler mainHandler, PlayerSession2 session) {
        this.context = ctx;
        this.session = session;
        // Attaching is posted to the handler, so page script can reach the interface only after
        // that task has run.
        mainHandler.post(() -> attachTo(uiTarget));
    }

    public final void attachTo (WebView target) {
        target.addJavascriptInterface(this, "InitializationHandler");
    }

    @JavascriptInterface
    public final void storeKeyInformation (String type, String key, long expirationDate) {
        // Upper-casing with Locale.US gives the same result on every device locale. "ads" maps to
        // LEGACY_ADS and "free" to FREE. A name that LicenseTier lacks makes valueOf throw
        // IllegalArgumentException before anything is stored.
        LicenseTier parsed = LicenseTier.valueOf(type.toUpperCase(Locale.US).equals("ADS") ? "LEGACY_ADS" : type.toUpperCase(Locale.US));
        LicenseKeyInfo keyInfo = new LicenseKeyInfo(parsed, key, expirationDate);
        LicenseStore.save(this.context, parsed, expirationDate);
        this.session.licenseKeyInfo = keyInfo;
        // Flush a pending event, if any.
        ListenerRegistry registry = this.session.listenerRegistry;
        PendingEvent pending = registry.pendingEvent;
        // Routing the held event only now, and clearing it afterwards, delivers it once and only
        // after the key is on the session.
        if (pending != null) {
            registry.eventRouter.route(pending.type, pending.event, false, pending.extras);
            registry.pendingEvent = null;
        }
        if (Arrays.asList("FREE", "PLATINUM", "PREMIUM").contains(keyInfo.tier.name())) {
            String message = this.context.getResources().getString(R.string.eos_console_message);
            Log.e("Important", message);
        }
        String amazonMessage = this.context.getResources().getString(R.string.amazon_sdk_notice);
    }

    @JavascriptInterface
    public final void storeWebplayerVersion (String version) {
        // The version is not used.
    }

}
