/*
 * Holds typed references to the eleven child views of the dispensary card layout: text fields,
 * three guidelines, a logo image, a rating view and an ordering-capabilities view. The layout is
 * not inflated as a separate root but straight into a container the caller supplies. bind then
 * treats that container as the root, so getRoot returns the caller's view. bind looks up each
 * child in a fixed order and either returns a fully populated, immutable binding or throws naming
 * the first ID it could not find.
 */
package melvetix.android.ui.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.RemoteImageView;
import melvetix.android.ui.botanic.BotanicRatingView;
import melvetix.android.ui.dispensary.OrderingCapabilitiesView;
import melvetix.android.ui.dispensary.R;

public final class DispensaryCardBinding implements ViewBinding {
  /**
   * This is a plain View and is never cast, because bind receives whatever container the layout
   * was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView advertisementFlag;

  @NonNull
  public final TextView distance;

  /**
   * These are ConstraintLayout guidelines. They position other views and draw nothing themselves,
   * but they are exposed like any other child.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView licenseLabel;

  @NonNull
  public final RemoteImageView logoImage;

  @NonNull
  public final TextView openStatus;

  @NonNull
  public final OrderingCapabilitiesView orderingCapabilitiesView;

  @NonNull
  public final BotanicRatingView ratingView;

  @NonNull
  public final TextView storeName;

  private DispensaryCardBinding(@NonNull View rootView, @NonNull TextView advertisementFlag,
      @NonNull TextView distance, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull TextView licenseLabel,
      @NonNull RemoteImageView logoImage, @NonNull TextView openStatus,
      @NonNull OrderingCapabilitiesView orderingCapabilitiesView,
      @NonNull BotanicRatingView ratingView, @NonNull TextView storeName) {
    this.rootView = rootView;
    this.advertisementFlag = advertisementFlag;
    this.distance = distance;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.licenseLabel = licenseLabel;
    this.logoImage = logoImage;
    this.openStatus = openStatus;
    this.orderingCapabilitiesView = orderingCapabilitiesView;
    this.ratingView = ratingView;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DispensaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming the argument. A null parent cannot be accepted, because the
    // inflated views are attached to it and then found through it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, so the result
    // is not needed and bind(parent) finds them there. Calling this again on the same parent adds
    // another copy of the views.
    inflater.inflate(R.layout.dispensary_card, parent);
    return bind(parent);
  }

  @NonNull
  public static DispensaryCardBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so the exception after the block names the view
    // that was missing. The checks run alphabetically by ID, and that order decides which view is
    // reported when several are absent. For example, with guideline_top and store_name both
    // missing, guideline_top is reported.
    missingId: {
      id = R.id.advertisement_flag;
      TextView advertisementFlag = ViewBindings.findChildViewById(rootView, id);
      if (advertisementFlag == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.license_label;
      TextView licenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (licenseLabel == null) {
        break missingId;
      }

      id = R.id.logo_image;
      RemoteImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.open_status;
      TextView openStatus = ViewBindings.findChildViewById(rootView, id);
      if (openStatus == null) {
        break missingId;
      }

      id = R.id.ordering_capabilities_view;
      OrderingCapabilitiesView orderingCapabilitiesView = ViewBindings.findChildViewById(rootView, id);
      if (orderingCapabilitiesView == null) {
        break missingId;
      }

      id = R.id.rating_view;
      BotanicRatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeed. rootView is passed uncast.
      return new DispensaryCardBinding(rootView, advertisementFlag, distance, guidelineEnd,
          guidelineStart, guidelineTop, licenseLabel, logoImage, openStatus,
          orderingCapabilitiesView, ratingView, storeName);
    }
    // The message uses the full resource name of the ID left in id by the failed step, in the form
    // package:id/store_name when store_name was the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
