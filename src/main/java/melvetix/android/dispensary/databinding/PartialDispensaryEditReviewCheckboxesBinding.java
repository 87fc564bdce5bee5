/*
 * Binds the partial layout holding the three review checkboxes and the review input error label.
 * Callers either inflate it or bind an existing view. bind finds the four children by id in the
 * order first_time, recommend_to_friend, review_input_error, shop_again. It returns a binding with
 * all fields set, or throws with the resource name of the first id not found.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.dispensary.R;

public final class PartialDispensaryEditReviewCheckboxesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox firstTime;

  @NonNull
  public final CheckBox recommendToFriend;

  @NonNull
  public final TextView reviewInputError;

  @NonNull
  public final CheckBox shopAgain;

  private PartialDispensaryEditReviewCheckboxesBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox firstTime, @NonNull CheckBox recommendToFriend,
      @NonNull TextView reviewInputError, @NonNull CheckBox shopAgain) {
    this.rootView = rootView;
    this.firstTime = firstTime;
    this.recommendToFriend = recommendToFriend;
    this.reviewInputError = reviewInputError;
    this.shopAgain = shopAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialDispensaryEditReviewCheckboxesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialDispensaryEditReviewCheckboxesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the checkbox root; attaching happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.partial_dispensary_edit_review_checkboxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialDispensaryEditReviewCheckboxesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Because id is reassigned before each lookup, a missing shop_again is reported only after the
    // three earlier views were found. If first_time is missing, the later ids are not checked at
    // all.
    missingId: {
      id = R.id.first_time;
      CheckBox firstTime = ViewBindings.findChildViewById(rootView, id);
      if (firstTime == null) {
        break missingId;
      }

      id = R.id.recommend_to_friend;
      CheckBox recommendToFriend = ViewBindings.findChildViewById(rootView, id);
      if (recommendToFriend == null) {
        break missingId;
      }

      id = R.id.review_input_error;
      TextView reviewInputError = ViewBindings.findChildViewById(rootView, id);
      if (reviewInputError == null) {
        break missingId;
      }

      id = R.id.shop_again;
      CheckBox shopAgain = ViewBindings.findChildViewById(rootView, id);
      if (shopAgain == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new PartialDispensaryEditReviewCheckboxesBinding((LinearLayout) rootView, firstTime,
          recommendToFriend, reviewInputError, shopAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, so it shows which view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
