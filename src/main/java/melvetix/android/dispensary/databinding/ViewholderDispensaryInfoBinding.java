/*
 * Binds the viewholder_dispensary_info layout, a ConstraintLayout root that holds twelve required
 * child views. The children are a fulfillment info view, text views for address, email, phone,
 * website, license id and a license verification link, a features flexbox with its container, a
 * map, a schedule view and its divider. Both inflate overloads end in bind, which looks each child
 * up by id under the root. The private constructor only stores what bind found, so every public
 * field of a returned binding is non-null.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.divider.MaterialDivider;

import melvetix.android.core.ui.map.BotanicMapView;
import melvetix.android.dispensary.R;
import melvetix.android.dispensary.about.FulfillmentInfoView;
import melvetix.android.dispensary.core.ui.DispensaryScheduleView;

/**
 * Holds direct references to the views, so callers skip repeated id lookups; it holds no other
 * state.
 */
public final class ViewholderDispensaryInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FulfillmentInfoView dispensaryFulfillmentInfo;

  @NonNull
  public final TextView dispensaryInfoAddress;

  @NonNull
  public final TextView dispensaryInfoEmail;

  @NonNull
  public final FlexboxLayout dispensaryInfoFeatures;

  @NonNull
  public final LinearLayout dispensaryInfoFeaturesContainer;

  @NonNull
  public final TextView dispensaryInfoLicenseId;

  @NonNull
  public final BotanicMapView dispensaryInfoMap;

  @NonNull
  public final TextView dispensaryInfoPhone;

  @NonNull
  public final DispensaryScheduleView dispensaryInfoSchedule;

  @NonNull
  public final MaterialDivider dispensaryInfoScheduleDivider;

  @NonNull
  public final TextView dispensaryInfoWebsite;

  @NonNull
  public final TextView licenseVerificationLink;

  /**
   * Takes the root plus the twelve children in the order bind resolves them; it is private so
   * bind's checks cannot be bypassed.
   */
  private ViewholderDispensaryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FulfillmentInfoView dispensaryFulfillmentInfo,
      @NonNull TextView dispensaryInfoAddress, @NonNull TextView dispensaryInfoEmail,
      @NonNull FlexboxLayout dispensaryInfoFeatures,
      @NonNull LinearLayout dispensaryInfoFeaturesContainer,
      @NonNull TextView dispensaryInfoLicenseId, @NonNull BotanicMapView dispensaryInfoMap,
      @NonNull TextView dispensaryInfoPhone, @NonNull DispensaryScheduleView dispensaryInfoSchedule,
      @NonNull MaterialDivider dispensaryInfoScheduleDivider,
      @NonNull TextView dispensaryInfoWebsite, @NonNull TextView licenseVerificationLink) {
    this.rootView = rootView;
    this.dispensaryFulfillmentInfo = dispensaryFulfillmentInfo;
    this.dispensaryInfoAddress = dispensaryInfoAddress;
    this.dispensaryInfoEmail = dispensaryInfoEmail;
    this.dispensaryInfoFeatures = dispensaryInfoFeatures;
    this.dispensaryInfoFeaturesContainer = dispensaryInfoFeaturesContainer;
    this.dispensaryInfoLicenseId = dispensaryInfoLicenseId;
    this.dispensaryInfoMap = dispensaryInfoMap;
    this.dispensaryInfoPhone = dispensaryInfoPhone;
    this.dispensaryInfoSchedule = dispensaryInfoSchedule;
    this.dispensaryInfoScheduleDivider = dispensaryInfoScheduleDivider;
    this.dispensaryInfoWebsite = dispensaryInfoWebsite;
    this.licenseVerificationLink = licenseVerificationLink;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    // Same object as getRoot, typed as ConstraintLayout for callers that need its layout methods.
    return rootView;
  }

  @NonNull
  public static ViewholderDispensaryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDispensaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only contributes layout params; the addView below is
    // the only place the root joins the parent.
    View root = inflater.inflate(R.layout.viewholder_dispensary_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDispensaryInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so on a null result id names exactly the view that
    // failed. Lookups run in a fixed order and the break leaves at the first failure. For example,
    // if both dispensary_info_address and dispensary_info_email were absent, the block exits at
    // the address lookup and only that id is reported.
    missingId: {
      id = R.id.dispensary_fulfillment_info;
      // ViewBindings.findChildViewById searches beneath the root rather than the root itself, and
      // the result is cast to the declared type; a view with the right id but the wrong class
      // throws ClassCastException.
      FulfillmentInfoView dispensaryFulfillmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryFulfillmentInfo == null) {
        break missingId;
      }

      id = R.id.dispensary_info_address;
      TextView dispensaryInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryInfoAddress == null) {
        break missingId;
      }

      id = R.id.dispensary_info_email;
      TextView dispensaryInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryInfoEmail == null) {
        break missingId;
      }

      id = R.id.dispensary_info_features;
      FlexboxLayout dispensaryInfoFeatures = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryInfoFeatures == null) {
        break missingId;
      }

      id = R.id.dispensary_info_features_container;
      LinearLayout dispensaryInfoFeaturesContainer = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryInfoFeaturesContainer == null) {
        break missingId;
      }

      id = R.id.dispensary_info_license_id;
      TextView dispensaryInfoLicenseId = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryInfoLicenseId == null) {
        break missingId;
      }

      id = R.id.dispensary_info_map;
      BotanicMapView dispensaryInfoMap = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryInfoMap == null) {
        break missingId;
      }

      id = R.id.dispensary_info_phone;
      TextView dispensaryInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryInfoPhone == null) {
        break missingId;
      }

      id = R.id.dispensary_info_schedule;
      DispensaryScheduleView dispensaryInfoSchedule = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryInfoSchedule == null) {
        break missingId;
      }

      id = R.id.dispensary_info_schedule_divider;
      MaterialDivider dispensaryInfoScheduleDivider = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryInfoScheduleDivider == null) {
        break missingId;
      }

      id = R.id.dispensary_info_website;
      TextView dispensaryInfoWebsite = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryInfoWebsite == null) {
        break missingId;
      }

      id = R.id.license_verification_link;
      TextView licenseVerificationLink = ViewBindings.findChildViewById(rootView, id);
      if (licenseVerificationLink == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root must be a ConstraintLayout or
      // this cast throws.
      return new ViewholderDispensaryInfoBinding((ConstraintLayout) rootView,
          dispensaryFulfillmentInfo, dispensaryInfoAddress, dispensaryInfoEmail,
          dispensaryInfoFeatures, dispensaryInfoFeaturesContainer, dispensaryInfoLicenseId,
          dispensaryInfoMap, dispensaryInfoPhone, dispensaryInfoSchedule,
          dispensaryInfoScheduleDivider, dispensaryInfoWebsite, licenseVerificationLink);
    }
    // Only reachable through a break, so id is always assigned here; getResourceName gives a
    // readable name for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
