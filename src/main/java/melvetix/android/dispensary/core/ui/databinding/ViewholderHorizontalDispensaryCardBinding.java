/*
 * Binds the horizontal dispensary card layout to typed fields. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each of seven child views by id in a fixed order
 * and builds the binding only when all are present; otherwise it throws, naming the first absent
 * id. getRoot exposes the inflated ConstraintLayout.
 */
package melvetix.android.dispensary.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.BetterRatingBar;
import melvetix.android.core.ui.RemoteImageView;
import melvetix.android.dispensary.core.ui.R;

public final class ViewholderHorizontalDispensaryCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final RemoteImageView image;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final BetterRatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final TextView reviewCountLabel;

  private ViewholderHorizontalDispensaryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distanceLabel, @NonNull RemoteImageView image,
      @NonNull TextView nameLabel, @NonNull BetterRatingBar ratingBar,
      @NonNull LinearLayout ratingContainer, @NonNull TextView ratingLabel,
      @NonNull TextView reviewCountLabel) {
    this.rootView = rootView;
    this.distanceLabel = distanceLabel;
    this.image = image;
    this.nameLabel = nameLabel;
    this.ratingBar = ratingBar;
    this.ratingContainer = ratingContainer;
    this.ratingLabel = ratingLabel;
    this.reviewCountLabel = reviewCountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHorizontalDispensaryCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHorizontalDispensaryCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it. attachToRoot stays
    // false so inflate returns the card root itself rather than the parent, which is what bind
    // needs. Attaching is done by hand below, and a null parent with attachToParent true fails on
    // the addView call.
    View root = inflater.inflate(R.layout.viewholder_horizontal_dispensary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHorizontalDispensaryCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup sets id before searching, so on break it still holds the id that failed. For
    // example, with both image and rating_bar absent, the block stops at image and the message
    // names image.
    missingId: {
      id = R.id.distance_label;
      TextView distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.image;
      RemoteImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      BetterRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.rating_label;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.review_count_label;
      TextView reviewCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view with another root type throws
      // ClassCastException even when all children exist.
      return new ViewholderHorizontalDispensaryCardBinding((ConstraintLayout) rootView,
          distanceLabel, image, nameLabel, ratingBar, ratingContainer, ratingLabel,
          reviewCountLabel);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
