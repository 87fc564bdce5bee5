/*
 * Shows a dialog reporting whether a saved strain review went live or is waiting for moderation.
 * One moderate flag, stored in the arguments by newInstance, chooses the title, the icon above it
 * and the message in onCreateView.
 */
package com.melvetix.android.fragments.strain.review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.fragments.common.BaseDialogFragment;

/* Informs the user whether the saved review was saved or is pending moderation. */
public class StrainReviewStatusDialogFragment extends BaseDialogFragment {

	@BindView(R.id.strain_review_status_title)
	TextView mTitleTextView;

	@BindView(R.id.strain_review_status_message)
	TextView mMessageTextView;

	/* Creates a new instance of this fragment */
	public static StrainReviewStatusDialogFragment newInstance(boolean moderate) {
		StrainReviewStatusDialogFragment fragment = new StrainReviewStatusDialogFragment();
		Bundle args = new Bundle();
		// The "moderate" key must match the one read in onCreateView; if the key is missing, it
		// reads as false.
		args.putBoolean("moderate", moderate);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_strain_review_status, container, false);
		boolean moderate = getArguments().getBoolean("moderate");

		// Must run before the setText calls, which use the bound text views.
		ButterKnife.bind(this, view);

		mTitleTextView.setText(moderate ? R.string.strain_review_status_pending_title : R.string.strain_review_status_saved_title);
		// The icon goes in the top slot above the title, and 0 in the other slots means no
		// drawable there. For example, moderate true gives the pending title, icon and message,
		// and false gives the saved set.
		mTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, moderate ? R.drawable.ic_status_pending : R.drawable.ic_status_saved, 0, 0);
		mMessageTextView.setText(moderate ? R.string.strain_review_status_pending_message : R.string.strain_review_status_saved_message);

		return view;
	}
}
