/*
 * Connects the review detail fragment to its layout. The constructor finds each required view in
 * the given root, casts it to the field's type, assigns it to the fragment, and attaches click
 * listeners that call the fragment's handlers. Two views call onGoToProfile, and each of the two
 * vote handlers is reached from two buttons. unbind must be called no more than once; it clears
 * the fragment's view fields and detaches every listener so the views no longer refer to the
 * fragment.
 */
package com.melvetix.android.fragments.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class LocationReviewDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind detects this and throws.
   */
  private LocationReviewDetailFragment target;

  /**
   * These fields keep the clickable views so unbind can remove their listeners, including the
   * location and flag buttons, which have no field in the fragment.
   */
  private View view2131297055;

  private View view2131297043;

  private View view2131297052;

  private View view2131297053;

  private View view2131297047;

  private View view2131297048;

  private View view2131296867;

  private View view2131297046;

  @UiThread
  public LocationReviewDetailFragment_ViewBinding(final LocationReviewDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException with this description if the layout lacks
    // the view, so a layout missing any listed id fails when the fragment binds, not later.
    view = Utils.findRequiredView(source, R.id.review_detail_username, "field 'mUsernameTextView' and method 'onGoToProfile'");
    target.mUsernameTextView = Utils.castView(view, R.id.review_detail_username, "field 'mUsernameTextView'", TextView.class);
    view2131297055 = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier click is still
    // being handled, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.review_detail_avatar, "field 'mAvatarImageView' and method 'onGoToProfile'");
    target.mAvatarImageView = Utils.castView(view, R.id.review_detail_avatar, "field 'mAvatarImageView'", ImageView.class);
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToProfile();
      }
    });
    target.mReviewDateTextView = Utils.findRequiredViewAsType(source, R.id.review_detail_item_days, "field 'mReviewDateTextView'", TextView.class);
    target.mBodyTextView = Utils.findRequiredViewAsType(source, R.id.review_detail_body, "field 'mBodyTextView'", TextView.class);
    target.mOverallRatingBar = Utils.findRequiredViewAsType(source, R.id.review_detail_overall_rating, "field 'mOverallRatingBar'", ImageView.class);
    target.mMedicationRatingBar = Utils.findRequiredViewAsType(source, R.id.location_review_detail_medication_rating, "field 'mMedicationRatingBar'", RatingBar.class);
    target.mServiceRatingBar = Utils.findRequiredViewAsType(source, R.id.location_review_detail_service_rating, "field 'mServiceRatingBar'", RatingBar.class);
    // These three rows are kept as plain Views because populate only changes their visibility.
    target.mAtmosphereView = Utils.findRequiredView(source, R.id.location_review_detail_atmosphere, "field 'mAtmosphereView'");
    target.mAtmosphereRatingBar = Utils.findRequiredViewAsType(source, R.id.location_review_detail_atmosphere_rating, "field 'mAtmosphereRatingBar'", RatingBar.class);
    target.mRegistrationView = Utils.findRequiredView(source, R.id.location_review_detail_registration, "field 'mRegistrationView'");
    target.mRegistrationRatingBar = Utils.findRequiredViewAsType(source, R.id.location_review_detail_registration_rating, "field 'mRegistrationRatingBar'", RatingBar.class);
    target.mPackagingView = Utils.findRequiredView(source, R.id.location_review_detail_packaging, "field 'mPackagingView'");
    target.mPackagingRatingBar = Utils.findRequiredViewAsType(source, R.id.location_review_detail_packaging_rating, "field 'mPackagingRatingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.review_detail_useful_no, "field 'mNotHelpfulButton' and method 'onReviewNotHelpful'");
    target.mNotHelpfulButton = Utils.castView(view, R.id.review_detail_useful_no, "field 'mNotHelpfulButton'", Button.class);
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewNotHelpful();
      }
    });
    view = Utils.findRequiredView(source, R.id.review_detail_useful_yes, "field 'mHelpfulButton' and method 'onReviewHelpful'");
    target.mHelpfulButton = Utils.castView(view, R.id.review_detail_useful_yes, "field 'mHelpfulButton'", Button.class);
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewHelpful();
      }
    });
    view = Utils.findRequiredView(source, R.id.review_detail_header_downVote, "field 'mDownVoteHeader' and method 'onReviewNotHelpful'");
    target.mDownVoteHeader = Utils.castView(view, R.id.review_detail_header_downVote, "field 'mDownVoteHeader'", Button.class);
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewNotHelpful();
      }
    });
    view = Utils.findRequiredView(source, R.id.review_detail_header_upVote, "field 'mUpVoteHeader' and method 'onReviewHelpful'");
    target.mUpVoteHeader = Utils.castView(view, R.id.review_detail_header_upVote, "field 'mUpVoteHeader'", Button.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewHelpful();
      }
    });
    // The location and flag buttons are bound only for clicks; no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.location_review_detail_location_button, "method 'onLocationDetails'");
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.review_detail_flag_button, "method 'onFlagReview'");
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlagReview();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationReviewDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the next unbind call throw instead of running again.
    this.target = null;

    target.mUsernameTextView = null;
    target.mAvatarImageView = null;
    target.mReviewDateTextView = null;
    target.mBodyTextView = null;
    target.mOverallRatingBar = null;
    target.mMedicationRatingBar = null;
    target.mServiceRatingBar = null;
    target.mAtmosphereView = null;
    target.mAtmosphereRatingBar = null;
    target.mRegistrationView = null;
    target.mRegistrationRatingBar = null;
    target.mPackagingView = null;
    target.mPackagingRatingBar = null;
    target.mNotHelpfulButton = null;
    target.mHelpfulButton = null;
    target.mDownVoteHeader = null;
    target.mUpVoteHeader = null;

    // Removing each listener breaks the link from the view back to the fragment, so views kept
    // after unbind do not keep the fragment alive.
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
  }
}
