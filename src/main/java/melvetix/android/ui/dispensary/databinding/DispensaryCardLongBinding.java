/*
 * Binds the long dispensary card layout, whose root is a ConstraintLayout, to eight typed
 * children: an ad flag, a badge, an end barrier, hours, name, a rating bar, a rating count and a
 * rating text. The layout is inflated as its own tree, optionally added to a parent, and then
 * passed to bind. bind looks up every child and either returns an immutable holder or throws
 * naming the first missing ID. Callers fill in the card through the public fields and place it
 * using getRoot.
 */
package melvetix.android.ui.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.BetterRatingBar;
import melvetix.android.ui.dispensary.R;

public final class DispensaryCardLongBinding implements ViewBinding {
  /**
   * This is typed as ConstraintLayout, so any root handed to bind must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adFlag;

  @NonNull
  public final TextView dispensaryCardBadge;

  /**
   * A ConstraintLayout barrier positions views against the outermost edge of the views it
   * references and draws nothing itself.
   */
  @NonNull
  public final Barrier dispensaryCardEndBarrier;

  @NonNull
  public final TextView dispensaryCardHours;

  @NonNull
  public final TextView dispensaryCardName;

  @NonNull
  public final BetterRatingBar dispensaryCardRating;

  @NonNull
  public final TextView dispensaryCardRatingCount;

  @NonNull
  public final TextView dispensaryCardRatingText;

  private DispensaryCardLongBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adFlag,
      @NonNull TextView dispensaryCardBadge, @NonNull Barrier dispensaryCardEndBarrier,
      @NonNull TextView dispensaryCardHours, @NonNull TextView dispensaryCardName,
      @NonNull BetterRatingBar dispensaryCardRating, @NonNull TextView dispensaryCardRatingCount,
      @NonNull TextView dispensaryCardRatingText) {
    this.rootView = rootView;
    this.adFlag = adFlag;
    this.dispensaryCardBadge = dispensaryCardBadge;
    this.dispensaryCardEndBarrier = dispensaryCardEndBarrier;
    this.dispensaryCardHours = dispensaryCardHours;
    this.dispensaryCardName = dispensaryCardName;
    this.dispensaryCardRating = dispensaryCardRating;
    this.dispensaryCardRatingCount = dispensaryCardRatingCount;
    this.dispensaryCardRatingText = dispensaryCardRatingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispensaryCardLongBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating a detached card; the caller must add getRoot() to a parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispensaryCardLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so inflate returns the card's own root rather than the
    // parent. Passing parent still creates layout parameters suited to it. The requested
    // attachment is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dispensary_card_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispensaryCardLongBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and a null result breaks out with id still holding that ID.
    // For example, if ad_flag is found but dispensary_card_badge is not, the second check breaks
    // and the message names the badge.
    missingId: {
      id = R.id.ad_flag;
      TextView adFlag = ViewBindings.findChildViewById(rootView, id);
      if (adFlag == null) {
        break missingId;
      }

      id = R.id.dispensary_card_badge;
      TextView dispensaryCardBadge = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryCardBadge == null) {
        break missingId;
      }

      id = R.id.dispensary_card_end_barrier;
      Barrier dispensaryCardEndBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryCardEndBarrier == null) {
        break missingId;
      }

      id = R.id.dispensary_card_hours;
      TextView dispensaryCardHours = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryCardHours == null) {
        break missingId;
      }

      id = R.id.dispensary_card_name;
      TextView dispensaryCardName = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryCardName == null) {
        break missingId;
      }

      id = R.id.dispensary_card_rating;
      BetterRatingBar dispensaryCardRating = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryCardRating == null) {
        break missingId;
      }

      id = R.id.dispensary_card_rating_count;
      TextView dispensaryCardRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryCardRatingCount == null) {
        break missingId;
      }

      id = R.id.dispensary_card_rating_text;
      TextView dispensaryCardRatingText = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryCardRatingText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if a root of another type is passed in.
      return new DispensaryCardLongBinding((ConstraintLayout) rootView, adFlag,
          dispensaryCardBadge, dispensaryCardEndBarrier, dispensaryCardHours, dispensaryCardName,
          dispensaryCardRating, dispensaryCardRatingCount, dispensaryCardRatingText);
    }
    // This exception signals a view missing from the tree, not a null argument. The message comes
    // from getResourceName on the recorded ID.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
