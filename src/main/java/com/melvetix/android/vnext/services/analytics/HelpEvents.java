/*
 * Records help-screen actions with no parameters; trackHotline logs under the name feedback rather
 * than a name matching its method.
 */
package com.melvetix.android.vnext.services.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public class HelpEvents extends BaseEvents {

    public HelpEvents(FirebaseAnalytics firebase) {
        super(firebase, "help_");
    }

    public void trackRateApp() {
        logEvent("rate_app");
    }

    public void trackRegisterListing() {
        logEvent("register_listing");
    }

    public void trackHotline() {
        logEvent("feedback");
    }

}
