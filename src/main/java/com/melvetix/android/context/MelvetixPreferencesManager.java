/*
 * Stores onboarding flags and the accepted terms-of-use version in a private SharedPreferences
 * file, and reads the signed-in user's id, name and email from the injected MelvetixAuthService.
 * The constructor opens that file and then runs Toothpick injection in the application scope,
 * which the user getters depend on. Writes use apply, so the stored file is updated in the
 * background while reads see the new value at once.
 */
package com.melvetix.android.context;

import android.content.Context;
import android.content.SharedPreferences;

import melvetix.android.core.auth.v2.MelvetixAuthService;

import toothpick.Scope;
import toothpick.Toothpick;

public class MelvetixPreferencesManager {

    /**
     * Package-private because the generated member injector assigns it directly.
     */
    MelvetixAuthService melvetixUserManager;

    /**
     * Returned when no terms version has ever been stored; a real version must differ from -1 to
     * be told apart from that case.
     */
    private static final int terms_of_use_not_set = -1;

    public MelvetixPreferencesManager(Context context) {
        _prefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        Scope scope = Toothpick.openScope(context.getApplicationContext());
        // melvetixUserManager stays null until this injection runs. The getUser-based getters depend
        // on it.
        Toothpick.inject(this, scope);
    }

    private static final String PREFERENCES_NAME = "com.melvetix.android_preferences";

    private static final String PREF_SHOW_AGE_GATE = "melvetix_show_age_gate";
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";
    private static final String PREF_LOCATION_WARNING_SHOWN = "melvetix_location_warning_shown";

    private static final String PREF_TERMS_OF_USE_ACCEPTED_VERSION = "melvetix_terms_of_use_accepted_version";

    SharedPreferences _prefs;

    public boolean hasntSeenAgeGate() {
        return _prefs.getBoolean(PREF_SHOW_AGE_GATE, true);
    }
    public void setAgeGateViewed(boolean viewed) {
        // The stored flag is inverted and records whether to show the gate, which defaults to
        // true, so setAgeGateViewed(true) stores false and hasntSeenAgeGate then returns false.
        _prefs.edit().putBoolean(PREF_SHOW_AGE_GATE, !viewed).apply();
    }

    public boolean hasLearnedNavigationDrawer() {
        return _prefs.getBoolean(PREF_USER_LEARNED_DRAWER, false);
    }
    public void setHasLearnedNavigationDrawer(boolean learned) {
        _prefs.edit().putBoolean(PREF_USER_LEARNED_DRAWER, learned).apply();
    }

    public String getUserId() {
        // getUser must return a user here or the call throws a NullPointerException;
        // String.valueOf turns the id into its text form.
        return String.valueOf(melvetixUserManager.getUser().getId());
    }

    public String getAuthUserName() {
        return melvetixUserManager.getUser().getUsername();
    }

    public String getAuthUserEmail() {
        return melvetixUserManager.getUser().getEmail();
    }

    public void setLocationWarningShown(boolean shown){
        _prefs.edit().putBoolean(PREF_LOCATION_WARNING_SHOWN, shown).apply();
    }

    public boolean hasSeenLocationWarning() { return _prefs.getBoolean(PREF_LOCATION_WARNING_SHOWN, false); }

    public void setPrefTermsOfUseAcceptedVersion(int version){
        _prefs.edit().putInt(PREF_TERMS_OF_USE_ACCEPTED_VERSION, version).apply();}

    /**
     * Compare the result with getTermsOfUseNotSetInt() to tell whether any version has been
     * accepted.
     */
    public int getTermsOfUseAcceptedVersion() { return _prefs.getInt(PREF_TERMS_OF_USE_ACCEPTED_VERSION, terms_of_use_not_set); }

    public int getTermsOfUseNotSetInt() {return terms_of_use_not_set; }

}
