/*
 * Answers authentication checks from AuthStateManager's authorized flag. showLoginIfNeeded reads
 * that flag, opens the login screen when it is false, and returns the value it read.
 * clearAuthentication signs the user out by resetting the analytics identity, the auth state and
 * the cached user, bag and reservation-history stores.
 */
package com.melvetix.android.utils;

import android.app.Activity;

import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.trashwheel.preorder.reservation.history.ReservationHistoryStore;
import com.melvetix.android.vnext.services.analytics.MelvetixAnalytics;

import melvetix.android.core.auth.AuthStateManager;

public class AuthenticationUtilsImpl implements AuthenticationUtils {

    private final AuthStateManager authStateManager;

    private final MelvetixAnalytics analytics;

    public AuthenticationUtilsImpl(AuthStateManager authStateManager, MelvetixAnalytics analytics) {
        this.authStateManager = authStateManager;
        this.analytics = analytics;
    }

    @Override
    public boolean showLoginIfNeeded(Activity activity) {
        // Passes false for clearBackStack.
        return showLoginIfNeeded(activity, false);
    }

    @Override
    public boolean showLoginIfNeeded(Activity activity, boolean clearBackStack) {
        boolean authenticated = isUserAuthenticated();
        if (!authenticated) {
            NavigationUtils.goToLogin(activity, clearBackStack);
        }

        // Returns the value read before navigating, so callers see false even though the login
        // screen has already been launched.
        return authenticated;
    }

    @Override
    public boolean isUserAuthenticated() {
        return authStateManager.isAuthorized();
    }

    @Override
    public void clearAuthentication() {
        // Passes null to analytics first, then clears the auth state and each cached store in
        // turn.
        analytics.user.identify(null);
        authStateManager.clearState();
        MelvetixApplication.getInstance().getUserInfoStore().clear();
        MelvetixApplication.getInstance().getMyBagStore().reset();
        ReservationHistoryStore.getInstance().reset();
    }
}
