package com.melvetix.android.utils;

import android.app.Activity;

/**
 * Gate for screens that need a signed-in user, plus sign-out. A false return means the login
 * screen was launched, not that login failed.
 */
public interface AuthenticationUtils {

    /**
     * Shows login screen.
     * Simply launch login activity if user not authenticated.
     *
     * @param activity activity
     * @return is authenticated
     */
    public boolean showLoginIfNeeded(Activity activity);

    /**
     * Shows login screen.
     * Simply launch login activity if user not authenticated.
     *
     * @param activity      activity
     * @param clearBackStack passed on to the login navigation
     * @return is authenticated
     */
    public boolean showLoginIfNeeded(Activity activity, boolean clearBackStack);

    /**
     * Checks current authentication state.
     *
     * @return is authenticated
     */
    public boolean isUserAuthenticated();

    /**
     * Clears authentication status.
     */
    public void clearAuthentication();

}
