/*
 * Fragment-hosted dialog telling the user an unknown error occurred, with a single OK button that
 * just dismisses it.
 */
package com.melvetix.android.trashwheel.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.melvetix.android.R;

import java.util.UUID;

public class GenericErrorDialogFragment extends DialogFragment {
    /**
     * A random tag for each instance, so show(manager) never reuses a tag taken by another
     * instance of this fragment.
     */
    private final String TAG = UUID.randomUUID().toString();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext(), R.style.MelvetixAlertDialogTheme)
                .setTitle(R.string.unknown_error)
                .setMessage(R.string.sorry_something_went_wrong)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }
}
