/*
 * Entry point that creates one events object per app area, all sharing the same FirebaseAnalytics
 * instance, and exposes them as public fields such as auth and home. Construction requires a
 * non-empty mixpanel_analytics_key string resource and throws IllegalArgumentException otherwise.
 * A missing key therefore fails at getInstance or at the first getAppInstance call.
 */
package com.melvetix.android.vnext.services.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvetix.android.R;
import com.melvetix.android.context.MelvetixApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class MelvetixAnalytics {

    private FirebaseAnalytics _firebase;

    public AuthEvents auth;
    public DispensaryEvents dispensary;
    public ExploreEvents explore;
    public FinderEvents finder;
    public HelpEvents help;
    public HomeEvents home;
    public SearchEvents search;
    public SettingsEvents settings;
    public StrainEvents strain;
    public UserEvents user;

    /**
     * Builds a new instance on every call. getAppInstance returns the one kept for the application.
     */
    public static MelvetixAnalytics getInstance(Context context) {
        return new MelvetixAnalytics(context);
    }

    /**
     * synchronized so that concurrent first calls build only one shared instance, which uses the
     * application from MelvetixApplication.getInstance as its context rather than a caller's
     * Context.
     */
    public static synchronized MelvetixAnalytics getAppInstance() {
        if (appInstance == null) {
            appInstance = new MelvetixAnalytics(MelvetixApplication.getInstance());
        }
        return appInstance;
    }

    private static MelvetixAnalytics appInstance;

    private MelvetixAnalytics(Context context) {
        // FirebaseAnalytics.getInstance runs before the key check, so it is called even when
        // construction then throws.
        this._firebase = FirebaseAnalytics.getInstance(context);

        String mixpanelToken = context.getString(R.string.mixpanel_analytics_key);
        if (TextUtils.isEmpty(mixpanelToken))
            throw new IllegalArgumentException("You need to add 'mixpanel_analytics_key' to your analytics configuration");

        JSONObject defData = new JSONObject();
        try {
            defData.put("source", "Android");
        } catch (JSONException e) {}

        auth = new AuthEvents(_firebase);
        dispensary = new DispensaryEvents(_firebase);
        explore = new ExploreEvents(_firebase);
        finder = new FinderEvents(_firebase);
        help = new HelpEvents(_firebase);
        home = new HomeEvents(_firebase);
        search = new SearchEvents(_firebase);
        settings = new SettingsEvents(_firebase);
        strain = new StrainEvents(_firebase);
        user = new UserEvents(_firebase);
    }

}
