/*
 * Shows a confirmation dialog for flagging a review and reports the confirmation back to the
 * fragment that opened it. newInstance sets the caller as target fragment with
 * REQUEST_CONFIRM_FLAG_REVIEW. The positive button then delivers RESULT_OK through that fragment's
 * onActivityResult.
 */
package com.melvetix.android.activities.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.melvetix.android.R;

public class FlagReviewDialogFragment extends DialogFragment {
    /**
     * Request code the target fragment receives in onActivityResult, so it can tell this
     * confirmation apart from its other results.
     */
    public static final int REQUEST_CONFIRM_FLAG_REVIEW = 1;


    public static FlagReviewDialogFragment newInstance(Fragment fragment) {
        FlagReviewDialogFragment fragmentDialog = new FlagReviewDialogFragment();
        fragmentDialog.setTargetFragment(fragment, REQUEST_CONFIRM_FLAG_REVIEW);

        return fragmentDialog;
    }

    /**
     * Calls onActivityResult directly and passes the host activity's own intent as the data. With
     * no target fragment, the confirmation is dropped.
     */
    private void flagReview() {
        if (getTargetFragment() != null) {
            getTargetFragment()
                    .onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, getActivity().getIntent());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The negative button only closes the dialog, so the target gets no result when the user
        // cancels.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.review_detail_flag_dialog_title)
                .setMessage(R.string.review_detail_flag_dialog_message)
                .setPositiveButton(R.string.review_detial_flag_dialog_ok , (dialog, which) -> flagReview())
                .setNegativeButton(R.string.review_detail_flag_dialog_cancel, (dialog, which) ->{})
                .create();
    }
}
