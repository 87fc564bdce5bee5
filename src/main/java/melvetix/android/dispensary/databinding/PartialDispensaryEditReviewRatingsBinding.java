/*
 * Binds the ratings section of the review editor: three BetterRatingBar views for atmosphere,
 * quality and service, each paired with a TextView for its error. inflate builds the layout and
 * passes the root to bind. bind finds the six children by id, each bar before its error label, in
 * the order atmosphere, quality, service. The binding exists only when all six are found;
 * otherwise bind throws, naming the first missing id.
 */
package melvetix.android.dispensary.databinding;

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
import melvetix.android.dispensary.R;

public final class PartialDispensaryEditReviewRatingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BetterRatingBar atmosphereRating;

  @NonNull
  public final TextView atmosphereRatingError;

  @NonNull
  public final BetterRatingBar qualityRating;

  @NonNull
  public final TextView qualityRatingError;

  @NonNull
  public final BetterRatingBar serviceRating;

  @NonNull
  public final TextView serviceRatingError;

  /**
   * Private, so instances come only from bind, which ensures each field is non-null.
   */
  private PartialDispensaryEditReviewRatingsBinding(@NonNull LinearLayout rootView,
      @NonNull BetterRatingBar atmosphereRating, @NonNull TextView atmosphereRatingError,
      @NonNull BetterRatingBar qualityRating, @NonNull TextView qualityRatingError,
      @NonNull BetterRatingBar serviceRating, @NonNull TextView serviceRatingError) {
    this.rootView = rootView;
    this.atmosphereRating = atmosphereRating;
    this.atmosphereRatingError = atmosphereRatingError;
    this.qualityRating = qualityRating;
    this.qualityRatingError = qualityRatingError;
    this.serviceRating = serviceRating;
    this.serviceRatingError = serviceRatingError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialDispensaryEditReviewRatingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialDispensaryEditReviewRatingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take the parent's layout params while
    // inflate still returns the root. A true attachToParent then adds it by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.partial_dispensary_edit_review_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialDispensaryEditReviewRatingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: with quality_rating_error absent, the checks for atmosphere_rating,
    // atmosphere_rating_error and quality_rating pass, id is left at quality_rating_error, and
    // both service lookups are skipped.
    missingId: {
      id = R.id.atmosphere_rating;
      BetterRatingBar atmosphereRating = ViewBindings.findChildViewById(rootView, id);
      if (atmosphereRating == null) {
        break missingId;
      }

      id = R.id.atmosphere_rating_error;
      TextView atmosphereRatingError = ViewBindings.findChildViewById(rootView, id);
      if (atmosphereRatingError == null) {
        break missingId;
      }

      id = R.id.quality_rating;
      BetterRatingBar qualityRating = ViewBindings.findChildViewById(rootView, id);
      if (qualityRating == null) {
        break missingId;
      }

      id = R.id.quality_rating_error;
      TextView qualityRatingError = ViewBindings.findChildViewById(rootView, id);
      if (qualityRatingError == null) {
        break missingId;
      }

      id = R.id.service_rating;
      BetterRatingBar serviceRating = ViewBindings.findChildViewById(rootView, id);
      if (serviceRating == null) {
        break missingId;
      }

      id = R.id.service_rating_error;
      TextView serviceRatingError = ViewBindings.findChildViewById(rootView, id);
      if (serviceRatingError == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException after all six
      // children were found.
      return new PartialDispensaryEditReviewRatingsBinding((LinearLayout) rootView,
          atmosphereRating, atmosphereRatingError, qualityRating, qualityRatingError, serviceRating,
          serviceRatingError);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
