/*
 * Binds the viewholder_dispensary_review layout, a CardView root with twelve required children.
 * The children are a divider, a footer, a helpful-button layout with its counter, text and icon,
 * author and created-at text, a rating bar, a report button, expandable review text and a verified
 * shopper badge. Both inflate overloads end in bind. bind resolves the children by id in a fixed
 * order and passes them to the private constructor, so a returned binding has no null fields.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.BetterRatingBar;
import melvetix.android.core.ui.botanic.ExpandableTextView;
import melvetix.android.dispensary.R;
import melvetix.android.dispensary.VerifiedShopperBadge;

public final class ViewholderDispensaryReviewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final LinearLayout helpfulButtonLayout;

  @NonNull
  public final TextView helpfulCounter;

  @NonNull
  public final TextView reviewAuthor;

  @NonNull
  public final TextView reviewCreatedAt;

  @NonNull
  public final TextView reviewHelpfulButton;

  @NonNull
  public final ImageView reviewHelpfulIcon;

  @NonNull
  public final BetterRatingBar reviewRating;

  @NonNull
  public final TextView reviewReportButton;

  @NonNull
  public final ExpandableTextView reviewText;

  @NonNull
  public final VerifiedShopperBadge verifiedShopperBadge;

  /**
   * Parameters follow the order bind resolves the views; keeping it private forces construction
   * through bind's checks.
   */
  private ViewholderDispensaryReviewBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull FrameLayout footer, @NonNull LinearLayout helpfulButtonLayout,
      @NonNull TextView helpfulCounter, @NonNull TextView reviewAuthor,
      @NonNull TextView reviewCreatedAt, @NonNull TextView reviewHelpfulButton,
      @NonNull ImageView reviewHelpfulIcon, @NonNull BetterRatingBar reviewRating,
      @NonNull TextView reviewReportButton, @NonNull ExpandableTextView reviewText,
      @NonNull VerifiedShopperBadge verifiedShopperBadge) {
    this.rootView = rootView;
    this.divider = divider;
    this.footer = footer;
    this.helpfulButtonLayout = helpfulButtonLayout;
    this.helpfulCounter = helpfulCounter;
    this.reviewAuthor = reviewAuthor;
    this.reviewCreatedAt = reviewCreatedAt;
    this.reviewHelpfulButton = reviewHelpfulButton;
    this.reviewHelpfulIcon = reviewHelpfulIcon;
    this.reviewRating = reviewRating;
    this.reviewReportButton = reviewReportButton;
    this.reviewText = reviewText;
    this.verifiedShopperBadge = verifiedShopperBadge;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public CardView getRootView() {
    // Same CardView as getRoot, typed for card-specific calls.
    return rootView;
  }

  @NonNull
  public static ViewholderDispensaryReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDispensaryReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only borrows the parent's layout params; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.viewholder_dispensary_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDispensaryReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup records its id before searching, so a failure leaves id pointing at that view.
    // The lookups stop at the first failure. For example, with both helpful_counter and
    // review_author absent, the block breaks at helpful_counter, and review_author is never
    // checked or reported.
    missingId: {
      id = R.id.divider;
      // findChildViewById looks beneath the root and returns null when no child has the id; its
      // result is cast to the local's type, so a wrong class throws ClassCastException.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.helpful_button_layout;
      LinearLayout helpfulButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpfulButtonLayout == null) {
        break missingId;
      }

      id = R.id.helpful_counter;
      TextView helpfulCounter = ViewBindings.findChildViewById(rootView, id);
      if (helpfulCounter == null) {
        break missingId;
      }

      id = R.id.review_author;
      TextView reviewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (reviewAuthor == null) {
        break missingId;
      }

      id = R.id.review_created_at;
      TextView reviewCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (reviewCreatedAt == null) {
        break missingId;
      }

      id = R.id.review_helpful_button;
      TextView reviewHelpfulButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewHelpfulButton == null) {
        break missingId;
      }

      id = R.id.review_helpful_icon;
      ImageView reviewHelpfulIcon = ViewBindings.findChildViewById(rootView, id);
      if (reviewHelpfulIcon == null) {
        break missingId;
      }

      id = R.id.review_rating;
      BetterRatingBar reviewRating = ViewBindings.findChildViewById(rootView, id);
      if (reviewRating == null) {
        break missingId;
      }

      id = R.id.review_report_button;
      TextView reviewReportButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewReportButton == null) {
        break missingId;
      }

      id = R.id.review_text;
      ExpandableTextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.verified_shopper_badge;
      VerifiedShopperBadge verifiedShopperBadge = ViewBindings.findChildViewById(rootView, id);
      if (verifiedShopperBadge == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views; the root must be a CardView or
      // this cast throws.
      return new ViewholderDispensaryReviewBinding((CardView) rootView, divider, footer,
          helpfulButtonLayout, helpfulCounter, reviewAuthor, reviewCreatedAt, reviewHelpfulButton,
          reviewHelpfulIcon, reviewRating, reviewReportButton, reviewText, verifiedShopperBadge);
    }
    // Only the break leads here, so id is the first missing view; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
