/*
 * Binds the edit-review content layout: a LinearLayout root holding the review text input, the
 * save button and a BotanicToolBar. inflate builds the layout and defers to bind. bind looks up
 * the three children by id in that order and returns a binding only when every one is found;
 * otherwise it throws with the resource name of the first missing id.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import melvetix.android.dispensary.R;
import melvetix.android.ui.common.BotanicToolBar;

public final class ActivityDispensaryEditReviewContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText reviewInput;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final BotanicToolBar toolbar;

  private ActivityDispensaryEditReviewContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText reviewInput, @NonNull MaterialButton saveButton,
      @NonNull BotanicToolBar toolbar) {
    this.rootView = rootView;
    this.reviewInput = reviewInput;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDispensaryEditReviewContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDispensaryEditReviewContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the content root itself. When attachToParent
    // is set, the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dispensary_edit_review_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDispensaryEditReviewContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For example, if save_button is absent, id is left at save_button and the toolbar lookup
    // never runs.
    missingId: {
      id = R.id.review_input;
      TextInputEditText reviewInput = ViewBindings.findChildViewById(rootView, id);
      if (reviewInput == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BotanicToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all three
      // lookups succeed.
      return new ActivityDispensaryEditReviewContentBinding((LinearLayout) rootView, reviewInput,
          saveButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException rather than as a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
