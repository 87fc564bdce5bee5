/*
 * Holds typed references to the views of an inflated review card whose root is a MaterialCardView,
 * so callers can fill in its text, rating, counters and buttons without repeated id lookups.
 * inflate creates the view tree from the layout and passes it to bind. bind resolves every
 * required child once and stores it in final fields. A binding can also be built from an already
 * inflated view by calling bind directly.
 */
package melvetix.android.ui.strain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

import melvetix.android.core.ui.BetterRatingBar;
import melvetix.android.ui.strain.R;

public final class StrainReviewCardBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so the ViewBinding contract hands back the card
   * itself.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dateLabel;

  /**
   * Declared as plain View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final FlexboxLayout feelingsLayout;

  @NonNull
  public final FlexboxLayout flavorLayout;

  @NonNull
  public final LinearLayout helpfulButtonLayout;

  @NonNull
  public final TextView helpfulCounter;

  @NonNull
  public final LinearLayout methodAndTraits;

  @NonNull
  public final TextView methodLabel;

  @NonNull
  public final TextView paddingTxt;

  /**
   * The generic lookup result is inferred to this type, so a view of another class under
   * rating_bar would fail with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final BetterRatingBar ratingBar;

  @NonNull
  public final TextView readMoreButton;

  @NonNull
  public final FrameLayout readMoreButtonLayout;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final TextView reportedLabel;

  @NonNull
  public final TextView reviewHelpfulButton;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final ImageView upvoteIcon;

  @NonNull
  public final TextView username;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private StrainReviewCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dateLabel, @NonNull View divider2, @NonNull FlexboxLayout feelingsLayout,
      @NonNull FlexboxLayout flavorLayout, @NonNull LinearLayout helpfulButtonLayout,
      @NonNull TextView helpfulCounter, @NonNull LinearLayout methodAndTraits,
      @NonNull TextView methodLabel, @NonNull TextView paddingTxt, @NonNull BetterRatingBar ratingBar,
      @NonNull TextView readMoreButton, @NonNull FrameLayout readMoreButtonLayout,
      @NonNull TextView reportButton, @NonNull TextView reportedLabel,
      @NonNull TextView reviewHelpfulButton, @NonNull TextView reviewText,
      @NonNull ImageView upvoteIcon, @NonNull TextView username) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.divider2 = divider2;
    this.feelingsLayout = feelingsLayout;
    this.flavorLayout = flavorLayout;
    this.helpfulButtonLayout = helpfulButtonLayout;
    this.helpfulCounter = helpfulCounter;
    this.methodAndTraits = methodAndTraits;
    this.methodLabel = methodLabel;
    this.paddingTxt = paddingTxt;
    this.ratingBar = ratingBar;
    this.readMoreButton = readMoreButton;
    this.readMoreButtonLayout = readMoreButtonLayout;
    this.reportButton = reportButton;
    this.reportedLabel = reportedLabel;
    this.reviewHelpfulButton = reviewHelpfulButton;
    this.reviewText = reviewText;
    this.upvoteIcon = upvoteIcon;
    this.username = username;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StrainReviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the card is created detached, and the inflater has no parent to resolve the
    // root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrainReviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. Passing parent only lets it build matching layout
    // params, and the card is added below when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.strain_review_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrainReviewCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // In this labeled block each failed lookup breaks out with id still holding the missing view's
    // id, skipping the return and falling through to the throw. Lookups run in a fixed order, so
    // only the first missing view is reported. For example, if both rating_bar and username are
    // absent, the message names rating_bar.
    missingId: {
      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.feelings_layout;
      FlexboxLayout feelingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (feelingsLayout == null) {
        break missingId;
      }

      id = R.id.flavor_layout;
      FlexboxLayout flavorLayout = ViewBindings.findChildViewById(rootView, id);
      if (flavorLayout == null) {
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

      id = R.id.method_and_traits;
      LinearLayout methodAndTraits = ViewBindings.findChildViewById(rootView, id);
      if (methodAndTraits == null) {
        break missingId;
      }

      id = R.id.method_label;
      TextView methodLabel = ViewBindings.findChildViewById(rootView, id);
      if (methodLabel == null) {
        break missingId;
      }

      id = R.id.padding_txt;
      TextView paddingTxt = ViewBindings.findChildViewById(rootView, id);
      if (paddingTxt == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      BetterRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.read_more_button;
      TextView readMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButton == null) {
        break missingId;
      }

      id = R.id.read_more_button_layout;
      FrameLayout readMoreButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButtonLayout == null) {
        break missingId;
      }

      id = R.id.report_button;
      TextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.reported_label;
      TextView reportedLabel = ViewBindings.findChildViewById(rootView, id);
      if (reportedLabel == null) {
        break missingId;
      }

      id = R.id.review_helpful_button;
      TextView reviewHelpfulButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewHelpfulButton == null) {
        break missingId;
      }

      id = R.id.review_text;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.upvote_icon;
      ImageView upvoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (upvoteIcon == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // MaterialCardView therefore raises ClassCastException rather than the missing-view error.
      return new StrainReviewCardBinding((MaterialCardView) rootView, dateLabel, divider2,
          feelingsLayout, flavorLayout, helpfulButtonLayout, helpfulCounter, methodAndTraits,
          methodLabel, paddingTxt, ratingBar, readMoreButton, readMoreButtonLayout, reportButton,
          reportedLabel, reviewHelpfulButton, reviewText, upvoteIcon, username);
    }
    // getResourceName expands the numeric id into its package:type/name form for the message, and
    // a missing required view is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
