/*
 * A DialogFragment with no arguments whose dialog is a plain AlertDialog: onCreateDialog takes
 * title and message from string resources, the positive button starts the system location settings
 * screen, and the cancel button only dismisses.
 */
package com.melvetix.android.fragments.common;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.melvetix.android.R;

/**
 * The side nav's location help: tells how the app finds the user's location and opens the device's location settings.
 */
public class LocationServicesDialog extends DialogFragment {

    public static LocationServicesDialog newInstance() {
        return new LocationServicesDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached, but onCreateDialog is only
        // reached while it is.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.location_services_dialog_title)
                .setMessage(R.string.location_services_dialog_message)
                .setPositiveButton(R.string.location_services_dialog_settings,
                        (dialog, which) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
