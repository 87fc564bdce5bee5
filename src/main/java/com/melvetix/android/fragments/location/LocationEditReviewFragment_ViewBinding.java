/*
 * Binds LocationEditReviewFragment's fields to views in the given root by id, with type checks for
 * the rating bars, comment field and check boxes. It also connects the save button to onSaveReview
 * through a debouncing listener, which drops quick repeat taps on top of the fragment's own
 * in-flight check. unbind nulls every bound field, detaches the click listener and releases the
 * button. Calling unbind twice throws.
 */
package com.melvetix.android.fragments.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class LocationEditReviewFragment_ViewBinding implements Unbinder {
  private LocationEditReviewFragment target;

  /**
   * Kept only so unbind can detach the click listener, since the fragment has no field for the
   * save button.
   */
  private View saveReviewButtonView;

  @UiThread
  public LocationEditReviewFragment_ViewBinding(final LocationEditReviewFragment target, View source) {
    this.target = target;

    View view;
    // Plain View fields accept any view type. Typed fields are checked and cast.
    target.mLoadingProgressBar = Utils.findRequiredView(source, R.id.progress_loading, "field 'mLoadingProgressBar'");
    target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    target.mMedicationRatingBar = Utils.findRequiredViewAsType(source, R.id.edit_location_review_detail_medication_rating, "field 'mMedicationRatingBar'", RatingBar.class);
    target.mServiceRatingBar = Utils.findRequiredViewAsType(source, R.id.edit_location_review_detail_service_rating, "field 'mServiceRatingBar'", RatingBar.class);
    target.mAtmosphereView = Utils.findRequiredView(source, R.id.edit_location_review_detail_atmosphere, "field 'mAtmosphereView'");
    target.mAtmosphereRatingBar = Utils.findRequiredViewAsType(source, R.id.edit_location_review_detail_atmosphere_rating, "field 'mAtmosphereRatingBar'", RatingBar.class);
    target.mRegistrationView = Utils.findRequiredView(source, R.id.edit_location_review_detail_registration, "field 'mRegistrationView'");
    target.mRegistrationRatingBar = Utils.findRequiredViewAsType(source, R.id.edit_location_review_detail_registration_rating, "field 'mRegistrationRatingBar'", RatingBar.class);
    target.mPackagingView = Utils.findRequiredView(source, R.id.edit_location_review_detail_packaging, "field 'mPackagingView'");
    target.mPackagingRatingBar = Utils.findRequiredViewAsType(source, R.id.edit_location_review_detail_packaging_rating, "field 'mPackagingRatingBar'", RatingBar.class);
    target.mReviewEditText = Utils.findRequiredViewAsType(source, R.id.edit_location_review_comment, "field 'mReviewEditText'", EditText.class);
    target.mFirstTimeCheckBox = Utils.findRequiredViewAsType(source, R.id.edit_location_review_first_time, "field 'mFirstTimeCheckBox'", CheckBox.class);
    target.mShopAgainDividerView = Utils.findRequiredView(source, R.id.edit_location_review_shop_again_divider, "field 'mShopAgainDividerView'");
    target.mShopAgainCheckBox = Utils.findRequiredViewAsType(source, R.id.edit_location_review_shop_again, "field 'mShopAgainCheckBox'", CheckBox.class);
    target.mRecommendFriendCheckBox = Utils.findRequiredViewAsType(source, R.id.edit_location_review_recommend_friend, "field 'mRecommendFriendCheckBox'", CheckBox.class);
    // The description names the method instead of a field, and it appears in the error if the
    // button is missing.
    view = Utils.findRequiredView(source, R.id.edit_location_review_save_button, "method 'onSaveReview'");
    saveReviewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured constructor argument, not this.target. unbind removes this listener,
        // so it does not fire after the fields are cleared.
        target.onSaveReview();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationEditReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind fails the check above instead of clearing the fields again.
    this.target = null;

    target.mLoadingProgressBar = null;
    target.mContentView = null;
    target.mMedicationRatingBar = null;
    target.mServiceRatingBar = null;
    target.mAtmosphereView = null;
    target.mAtmosphereRatingBar = null;
    target.mRegistrationView = null;
    target.mRegistrationRatingBar = null;
    target.mPackagingView = null;
    target.mPackagingRatingBar = null;
    target.mReviewEditText = null;
    target.mFirstTimeCheckBox = null;
    target.mShopAgainDividerView = null;
    target.mShopAgainCheckBox = null;
    target.mRecommendFriendCheckBox = null;

    // Detaching the listener keeps the button from calling onSaveReview on a fragment whose views
    // are gone.
    saveReviewButtonView.setOnClickListener(null);
    saveReviewButtonView = null;
  }
}
