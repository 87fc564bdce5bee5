package com.melvetix.android.trashwheel.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvetix.android.R;

/**
 * The spinner that the preorder screens show through their support FragmentManager while work
 * runs; whoever shows it dismisses it when the work ends.
 */
public class LoadingDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }
}
