/*
 * Records settings changes. Email and push toggles send an OptState name as state (e.g. OPT_OUT
 * gives opt-out), username and birthdate changes send only the event name, and gender changes send
 * the OptState name as gender.
 */
package com.melvetix.android.vnext.services.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvetix.android.vnext.support.utils.Bundler;

public class SettingsEvents extends BaseEvents {

    public SettingsEvents(FirebaseAnalytics firebase) {
        super(firebase, "settings_");
    }

    public void trackEmailToggled(Analyzable.OptState email) {
        logEvent("email_changed", new Bundler().with("state", email.getAnalyticsName()));
    }

    public void trackPushToggled(Analyzable.OptState push) {
        logEvent("push_changed", new Bundler().with("state", push.getAnalyticsName()));
    }

    public void trackChangeUsername() {
        logEvent("settings_name");
    }

    public void trackChangeBirthdate() {
        logEvent("settings_birthdate");
    }

    public void trackChangeGender(Analyzable.OptState gender) {
        logEvent("settings_gender", new Bundler().with("gender", gender.getAnalyticsName()));
    }

}
