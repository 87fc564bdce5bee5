/*
 * Shows a title-less dialog with the review status layout. It has no arguments and no bound
 * fields, so the fragment only inflates and returns that view.
 */
package com.melvetix.android.fragments.location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.fragments.common.BaseDialogFragment;

public class LocationReviewStatusDialogFragment extends BaseDialogFragment {

    public static LocationReviewStatusDialogFragment newInstance() {
        LocationReviewStatusDialogFragment fragment = new LocationReviewStatusDialogFragment();
        // The Bundle is empty but set anyway, so getArguments returns it rather than null.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title bar and keeps the current theme.
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location_review_status, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
