/*
 * Records account events: sign-up start and completion share the account_signup name and differ
 * only in the status parameter, and login carries the analytics name of the auth method.
 */
package com.melvetix.android.vnext.services.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvetix.android.vnext.support.utils.Bundler;

public class AuthEvents extends BaseEvents {

    public AuthEvents(FirebaseAnalytics firebase) {
        super(firebase, "account_");
    }

    public void trackSignUpStart() {
        logEvent("account_signup", new Bundler().with("status", "start"));
    }

    public void trackSignUpComplete() {
        logEvent("account_signup", new Bundler().with("status", "complete"));
    }

    public void trackSignInComplete(Analyzable.AuthMethod method) {
        logEvent("account_login", new Bundler().with("method", method.getAnalyticsName()));
    }

    public void trackForgotPassword() {
        logEvent("account_forgot");
    }

    /**
     * Logged as myAccount_tab rather than under an account_ name, with the tab's analytics name,
     * e.g. AccountTab.FOLLOWERS gives tab=followers.
     */
    public void trackTabView(Analyzable.AccountTab accountTab) {
        logEvent("myAccount_tab", new Bundler().with("tab", accountTab.getAnalyticsName()));
    }

}
