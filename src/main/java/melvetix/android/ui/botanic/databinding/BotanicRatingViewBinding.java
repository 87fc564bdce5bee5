/*
 * Binds the rating layout, which holds the numeric rating text, a BetterRatingBar and the
 * review-count text, to typed fields. inflate builds the view tree and passes its root to bind,
 * which looks up the three children in turn. bind stops at the first child it cannot find, so no
 * binding is ever created with some fields left unset. The root is cast to LinearLayout, so the
 * layout must keep that type at its top.
 */
package melvetix.android.ui.botanic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.BetterRatingBar;
import melvetix.android.ui.botanic.R;

public final class BotanicRatingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView botanicRatingViewRating;

  @NonNull
  public final BetterRatingBar botanicRatingViewRatingBar;

  @NonNull
  public final TextView botanicRatingViewReviewCount;

  private BotanicRatingViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView botanicRatingViewRating,
      @NonNull BetterRatingBar botanicRatingViewRatingBar,
      @NonNull TextView botanicRatingViewReviewCount) {
    this.rootView = rootView;
    this.botanicRatingViewRating = botanicRatingViewRating;
    this.botanicRatingViewRatingBar = botanicRatingViewRatingBar;
    this.botanicRatingViewReviewCount = botanicRatingViewReviewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotanicRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotanicRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root itself comes back for bind; attaching
    // happens separately in the next step.
    View root = inflater.inflate(R.layout.botanic_rating_view, parent, false);
    // Passing true with a null parent fails at addView, so parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotanicRatingViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // The lookups run in the order rating, rating bar, review count. The first one that returns
    // null jumps past the return with id set to that child. For example, if the rating bar is
    // missing, the review count is never looked up and the error names the rating bar's id.
    missingId: {
      id = R.id.botanic_rating_view_rating;
      TextView botanicRatingViewRating = ViewBindings.findChildViewById(rootView, id);
      if (botanicRatingViewRating == null) {
        break missingId;
      }

      id = R.id.botanic_rating_view_rating_bar;
      // findChildViewById is generic, so the result is assigned to BetterRatingBar with no
      // explicit cast; a view of some other type with this id would fail here.
      BetterRatingBar botanicRatingViewRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (botanicRatingViewRatingBar == null) {
        break missingId;
      }

      id = R.id.botanic_rating_view_review_count;
      TextView botanicRatingViewReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (botanicRatingViewReviewCount == null) {
        break missingId;
      }

      return new BotanicRatingViewBinding((LinearLayout) rootView, botanicRatingViewRating,
          botanicRatingViewRatingBar, botanicRatingViewReviewCount);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the message
    // points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
