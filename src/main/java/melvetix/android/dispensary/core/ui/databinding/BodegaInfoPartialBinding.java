/*
 * Holds typed references to the nine child views of the bodega info partial layout. inflate adds
 * the layout into a parent, and bind looks up every child by ID and fails with the missing ID's
 * resource name if any one is absent. A binding exists only when all nine views were found, so its
 * view fields are never null.
 */
package melvetix.android.dispensary.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.BetterRatingBar;
import melvetix.android.dispensary.core.ui.DispensaryScheduleView;
import melvetix.android.dispensary.core.ui.R;

public final class BodegaInfoPartialBinding {
  /**
   * For bindings made through inflate this is the parent passed in, not a view created from the
   * layout.
   */
  private final View rootView;

  public final TextView dispensaryAddressDistance;

  public final DispensaryScheduleView dispensaryHoursDetail;

  public final TextView dispensaryHoursSummary;

  public final TextView dispensaryName;

  public final TextView dispensaryPickupIndicator;

  public final TextView dispensaryRating;

  public final LinearLayout dispensaryRatingAndReview;

  public final BetterRatingBar dispensaryRatingbar;

  public final TextView dispensaryReviewCount;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private BodegaInfoPartialBinding(View rootView, TextView dispensaryAddressDistance,
      DispensaryScheduleView dispensaryHoursDetail, TextView dispensaryHoursSummary,
      TextView dispensaryName, TextView dispensaryPickupIndicator, TextView dispensaryRating,
      LinearLayout dispensaryRatingAndReview, BetterRatingBar dispensaryRatingbar,
      TextView dispensaryReviewCount) {
    this.rootView = rootView;
    this.dispensaryAddressDistance = dispensaryAddressDistance;
    this.dispensaryHoursDetail = dispensaryHoursDetail;
    this.dispensaryHoursSummary = dispensaryHoursSummary;
    this.dispensaryName = dispensaryName;
    this.dispensaryPickupIndicator = dispensaryPickupIndicator;
    this.dispensaryRating = dispensaryRating;
    this.dispensaryRatingAndReview = dispensaryRatingAndReview;
    this.dispensaryRatingbar = dispensaryRatingbar;
    this.dispensaryReviewCount = dispensaryReviewCount;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BodegaInfoPartialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check keeps the annotated contract at run time, failing with the parameter name
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a parent makes LayoutInflater attach the inflated views to it. The children then
    // live directly under parent, which is why bind searches from there.
    inflater.inflate(R.layout.bodega_info_partial, parent);
    // The binding's root becomes parent itself, so getRoot on the result returns the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static BodegaInfoPartialBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block, skipping construction and jumping to the error
    // path below.
    missingId: {
      // Lookups run in a fixed order, and the first missing view stops the search. If both the
      // name and rating views were absent, only dispensary_name would be reported.
      id = R.id.dispensary_address_distance;
      TextView dispensaryAddressDistance = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryAddressDistance == null) {
        break missingId;
      }

      id = R.id.dispensary_hours_detail;
      DispensaryScheduleView dispensaryHoursDetail = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryHoursDetail == null) {
        break missingId;
      }

      id = R.id.dispensary_hours_summary;
      TextView dispensaryHoursSummary = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryHoursSummary == null) {
        break missingId;
      }

      id = R.id.dispensary_name;
      TextView dispensaryName = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryName == null) {
        break missingId;
      }

      id = R.id.dispensary_pickup_indicator;
      TextView dispensaryPickupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryPickupIndicator == null) {
        break missingId;
      }

      id = R.id.dispensary_rating;
      TextView dispensaryRating = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryRating == null) {
        break missingId;
      }

      id = R.id.dispensary_rating_and_review;
      LinearLayout dispensaryRatingAndReview = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryRatingAndReview == null) {
        break missingId;
      }

      id = R.id.dispensary_ratingbar;
      BetterRatingBar dispensaryRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryRatingbar == null) {
        break missingId;
      }

      id = R.id.dispensary_review_count;
      TextView dispensaryReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryReviewCount == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new BodegaInfoPartialBinding(rootView, dispensaryAddressDistance, dispensaryHoursDetail, dispensaryHoursSummary, dispensaryName, dispensaryPickupIndicator, dispensaryRating, dispensaryRatingAndReview, dispensaryRatingbar, dispensaryReviewCount);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
