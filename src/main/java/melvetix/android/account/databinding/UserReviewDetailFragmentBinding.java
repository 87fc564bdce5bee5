/*
 * Binds a scrollable review-detail layout. inflate loads it, and bind looks up a date TextView, a
 * BetterRatingBar and a text TextView, then stores them in final fields beside the
 * NestedScrollView root. The three lookups run in order, and the first missing one stops bind with
 * an exception that names its ID, so no partly filled binding is returned.
 */
package melvetix.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.account.R;
import melvetix.android.core.ui.BetterRatingBar;

public final class UserReviewDetailFragmentBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so a layout with another root type fails there with
   * ClassCastException, but only after all three lookups succeed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView userReviewDate;

  @NonNull
  public final BetterRatingBar userReviewRating;

  @NonNull
  public final TextView userReviewText;

  private UserReviewDetailFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView userReviewDate, @NonNull BetterRatingBar userReviewRating,
      @NonNull TextView userReviewText) {
    this.rootView = rootView;
    this.userReviewDate = userReviewDate;
    this.userReviewRating = userReviewRating;
    this.userReviewText = userReviewText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserReviewDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the view unattached and its root layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserReviewDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_review_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserReviewDetailFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.user_review_date;
      TextView userReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (userReviewDate == null) {
        break missingId;
      }

      id = R.id.user_review_rating;
      // The lookup result is cast to the declared type, so a view of another type at this ID
      // throws ClassCastException rather than reaching missingId.
      BetterRatingBar userReviewRating = ViewBindings.findChildViewById(rootView, id);
      if (userReviewRating == null) {
        break missingId;
      }

      id = R.id.user_review_text;
      TextView userReviewText = ViewBindings.findChildViewById(rootView, id);
      if (userReviewText == null) {
        break missingId;
      }

      return new UserReviewDetailFragmentBinding((NestedScrollView) rootView, userReviewDate,
          userReviewRating, userReviewText);
    }
    // For example, a layout missing only user_review_text reaches here with id set to that ID
    // after the date and rating lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
