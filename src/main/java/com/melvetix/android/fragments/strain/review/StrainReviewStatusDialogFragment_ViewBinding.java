/*
 * Looks up the title and message text views of the review status dialog as required views, failing
 * at bind time if either is missing. unbind clears both fields before the parent binding unbinds.
 */
package com.melvetix.android.fragments.strain.review;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvetix.android.R;
import com.melvetix.android.fragments.common.BaseDialogFragment_ViewBinding;

public class StrainReviewStatusDialogFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  private StrainReviewStatusDialogFragment target;

  @UiThread
  public StrainReviewStatusDialogFragment_ViewBinding(StrainReviewStatusDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.strain_review_status_title, "field 'mTitleTextView'", TextView.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.strain_review_status_message, "field 'mMessageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    StrainReviewStatusDialogFragment target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mMessageTextView = null;

    super.unbind();
  }
}
