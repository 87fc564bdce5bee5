/*
 * Holds the Firebase handle and the per-area prefix that each events subclass passes up, and
 * declares the logEvent overloads, with or without a Bundler payload, that the subclasses call.
 */
package com.melvetix.android.vnext.services.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvetix.android.vnext.support.utils.Bundler;

public class BaseEvents {

    protected FirebaseAnalytics _firebase;
    protected String _prefix;

    protected BaseEvents(FirebaseAnalytics firebase, String prefix) {
        _firebase = firebase;
        _prefix = prefix;
    }

    protected void logEvent(String eventName) {
    }

    protected void logEvent(String eventName, Bundler eventData) {
    }

}
