/*
 * Looks up each view in a review row by id, casts it to the field's type and stores it in the
 * matching DispensaryReviewVH field, so the holder's bind can use them. unbind clears those fields
 * and the link to the holder. It can run only once per binding object.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.melvetix.android.R;

public class DispensaryReviewVH_ViewBinding implements Unbinder {
  private DispensaryReviewVH target;

  /**
   * Marked for the UI thread. All fields must be filled here before bind can touch them.
   */
  @UiThread
  public DispensaryReviewVH_ViewBinding(DispensaryReviewVH target, View source) {
    this.target = target;

    // Each lookup is required. The quoted field name identifies which binding failed if the id is
    // absent or the view has a different type.
    target.dateTimeLabel = Utils.findRequiredViewAsType(source, R.id.reviews_list_item_days, "field 'dateTimeLabel'", TextView.class);
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.reviews_list_item_avatar, "field 'avatarImage'", ImageView.class);
    target.userNameLabel = Utils.findRequiredViewAsType(source, R.id.reviews_list_item_username, "field 'userNameLabel'", LoaderTextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.tw_dispensary_review_rating, "field 'ratingBar'", RatingBar.class);
    target.commentLabel = Utils.findRequiredViewAsType(source, R.id.reviews_list_item_comments, "field 'commentLabel'", TextView.class);
    target.qualityRatingBar = Utils.findRequiredViewAsType(source, R.id.tw_dispensary_ratingbar_quality, "field 'qualityRatingBar'", RatingBar.class);
    target.serviceRatingBar = Utils.findRequiredViewAsType(source, R.id.tw_dispensary_ratingbar_service, "field 'serviceRatingBar'", RatingBar.class);
    target.atmosphereRatingBar = Utils.findRequiredViewAsType(source, R.id.tw_dispensary_ratingbar_atmosphere, "field 'atmosphereRatingBar'", RatingBar.class);
    target.voteControlsLayout = Utils.findRequiredViewAsType(source, R.id.review_detail_votes, "field 'voteControlsLayout'", ViewGroup.class);
    target.upVoteButton = Utils.findRequiredViewAsType(source, R.id.review_detail_upVote, "field 'upVoteButton'", Button.class);
    target.downVoteButton = Utils.findRequiredViewAsType(source, R.id.review_detail_downVote, "field 'downVoteButton'", Button.class);
    target.flagReviewButton = Utils.findRequiredViewAsType(source, R.id.tw_dispensary_review_flag, "field 'flagReviewButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so a second unbind finds null and throws instead of
    // running twice.
    DispensaryReviewVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.dateTimeLabel = null;
    target.avatarImage = null;
    target.userNameLabel = null;
    target.ratingBar = null;
    target.commentLabel = null;
    target.qualityRatingBar = null;
    target.serviceRatingBar = null;
    target.atmosphereRatingBar = null;
    target.voteControlsLayout = null;
    target.upVoteButton = null;
    target.downVoteButton = null;
    target.flagReviewButton = null;
  }
}
