/*
 * Sends user analytics through Firebase: it sets or clears the user id on the Firebase instance,
 * and logs follow changes through the base class, which receives that instance and the "user_"
 * string.
 */
package com.melvetix.android.vnext.services.analytics;

import android.support.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvetix.android.vnext.support.utils.Bundler;

public class UserEvents extends BaseEvents {
    public UserEvents(FirebaseAnalytics analytics) {
        super(analytics, "user_");
    }

    public void identify(@Nullable Analyzable.User user) {
        // A null user clears the stored Firebase user id instead of leaving the previous one set.
        _firebase.setUserId(user != null ? user.getUserId() : null);
    }

    public void trackFollow(String followSlug, boolean isFollowing) {

        // The follow flag is sent as the text "true" or "false".
        logEvent("myAccount_follow", new Bundler()
            .with("slug", followSlug)
            .with("type", "user")
            .with("isFollowing", isFollowing ? "true" : "false"));
    }
}
