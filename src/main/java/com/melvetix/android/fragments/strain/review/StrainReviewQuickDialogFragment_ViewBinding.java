/*
 * Finds the rating bar, review text and privacy switch of the quick review dialog as required
 * views, and routes clicks on the save button to the fragment's onSave. A required lookup fails at
 * bind time when its view is missing, and the quoted field or method name appears in the error
 * message. unbind releases the fields and the click listener before the parent binding unbinds.
 */
package com.melvetix.android.fragments.strain.review;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.android.R;
import com.melvetix.android.fragments.common.BaseDialogFragment_ViewBinding;

public class StrainReviewQuickDialogFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  private StrainReviewQuickDialogFragment target;

  private View saveButtonView;

  @UiThread
  public StrainReviewQuickDialogFragment_ViewBinding(final StrainReviewQuickDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.strain_review_quick_rating, "field 'mRatingBar'", RatingBar.class);
    target.mReviewEditText = Utils.findRequiredViewAsType(source, R.id.strain_review_quick_review_text, "field 'mReviewEditText'", EditText.class);
    target.mPrivacyToggle = Utils.findRequiredViewAsType(source, R.id.strain_review_quick_privacy, "field 'mPrivacyToggle'", SwitchCompat.class);
    // The save button is found by strain_review_quick_save_button and gets a debouncing listener
    // that drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.strain_review_quick_save_button, "method 'onSave'");
    saveButtonView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View p0) {
            target.onSave();
          }
        });
  }

  @Override
  public void unbind() {
    StrainReviewQuickDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingBar = null;
    target.mReviewEditText = null;
    target.mPrivacyToggle = null;

    // No null check is needed here, because the required lookup guaranteed the view existed at
    // bind time.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    super.unbind();
  }
}
