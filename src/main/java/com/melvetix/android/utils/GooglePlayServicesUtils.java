/*
 * Checks whether Google Play services is usable on the device and, if it is not, shows the
 * library's resolution dialog for the returned status code.
 */
package com.melvetix.android.utils;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GooglePlayServicesUtils {

    /**
     * Request code given to the error dialog; the recovery result returns to the activity's
     * onActivityResult under this code.
     */
    static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;

    public static void ensureGooglePlayServicesAvailable(Activity activity) {
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        if (result != ConnectionResult.SUCCESS) {
            Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(
                    activity, result, REQUEST_CODE_RECOVER_PLAY_SERVICES);
            // getErrorDialog can return null for a status that has no user resolution, in which
            // case nothing is shown.
            if (errorDialog != null) {
                errorDialog.show();
            }
        }
    }
}
