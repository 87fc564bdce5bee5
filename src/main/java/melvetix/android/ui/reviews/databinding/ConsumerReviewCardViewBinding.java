/*
 * Gives typed access to the fifteen child views of a review card whose root is a MaterialCardView:
 * labels, the rating bar, helpful and report controls, read-more controls and a stub for
 * supplemental content. Both inflate overloads build the layout detached, optionally add it to a
 * parent, and then call bind, which finds each child by ID in a fixed order. bind either returns a
 * binding in which every field is non-null or throws before any binding exists.
 */
package melvetix.android.ui.reviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import melvetix.android.core.ui.BetterRatingBar;
import melvetix.android.ui.reviews.R;

public final class ConsumerReviewCardViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dateLabel;

  /**
   * Typed as plain View, so any widget class carrying this ID is accepted without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout helpfulButtonLayout;

  @NonNull
  public final TextView helpfulCounter;

  @NonNull
  public final TextView paddingTxt;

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

  /**
   * Refers to the stub itself; after ViewStub.inflate the stub leaves the hierarchy and this field
   * no longer points at what is shown.
   */
  @NonNull
  public final ViewStub supplementalView;

  @NonNull
  public final ImageView upvoteIcon;

  @NonNull
  public final TextView username;

  /**
   * Parameters follow the same alphabetical order as the fields and the lookups in bind; since
   * nine of them are TextView, swapping two arguments still compiles but wires the wrong views.
   */
  private ConsumerReviewCardViewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dateLabel, @NonNull View divider, @NonNull LinearLayout helpfulButtonLayout,
      @NonNull TextView helpfulCounter, @NonNull TextView paddingTxt,
      @NonNull BetterRatingBar ratingBar, @NonNull TextView readMoreButton,
      @NonNull FrameLayout readMoreButtonLayout, @NonNull TextView reportButton,
      @NonNull TextView reportedLabel, @NonNull TextView reviewHelpfulButton,
      @NonNull TextView reviewText, @NonNull ViewStub supplementalView,
      @NonNull ImageView upvoteIcon, @NonNull TextView username) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.divider = divider;
    this.helpfulButtonLayout = helpfulButtonLayout;
    this.helpfulCounter = helpfulCounter;
    this.paddingTxt = paddingTxt;
    this.ratingBar = ratingBar;
    this.readMoreButton = readMoreButton;
    this.readMoreButtonLayout = readMoreButtonLayout;
    this.reportButton = reportButton;
    this.reportedLabel = reportedLabel;
    this.reviewHelpfulButton = reviewHelpfulButton;
    this.reviewText = reviewText;
    this.supplementalView = supplementalView;
    this.upvoteIcon = upvoteIcon;
    this.username = username;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumerReviewCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumerReviewCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the call returns the card itself; true would return
    // the parent, which bind would then treat as the card. A given parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.consumer_review_card_view, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumerReviewCardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view. For example, if report_button is absent, the eight earlier lookups succeed, id
    // becomes R.id.report_button, the break skips the remaining six lookups, and the exception
    // names that ID.
    missingId: {
      id = R.id.date_label;
      // The generic result is cast to the declared type on assignment, so a view with this ID but
      // another class throws ClassCastException instead of the missing-view error.
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.supplementalView;
      // bind must run before the stub is inflated, because inflating removes the stub from the
      // hierarchy and this lookup would then not find a ViewStub.
      ViewStub supplementalView = ViewBindings.findChildViewById(rootView, id);
      if (supplementalView == null) {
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

      // The root cast assumes the layout's top element is a MaterialCardView.
      return new ConsumerReviewCardViewBinding((MaterialCardView) rootView, dateLabel, divider,
          helpfulButtonLayout, helpfulCounter, paddingTxt, ratingBar, readMoreButton,
          readMoreButtonLayout, reportButton, reportedLabel, reviewHelpfulButton, reviewText,
          supplementalView, upvoteIcon, username);
    }
    // Converts the numeric ID recorded at the break into its full resource name so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
