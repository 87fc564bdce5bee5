/*
 * Looks up the widgets of a strain review detail layout, stores them in the fragment's view
 * fields, and wires click listeners that forward taps to the fragment's handler methods. The
 * constructor does all the lookups and listener setup at once, and unbind later reverses it by
 * nulling the fragment's fields and detaching each listener. Each clickable view is also kept in a
 * field of its own so unbind can reach it after the fragment's references are gone. Several views
 * share one handler: three views call onReviewNotHelpful and three call onReviewHelpful.
 */
package com.melvetix.android.fragments.strain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.melvetix.android.R;
import com.melvetix.android.components.scroll.ObservableScrollView;

public class StrainReviewDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null and so makes any
   * second unbind fail.
   */
  private StrainReviewDetailFragment target;

  /**
   * Each field below holds a view that carries a click listener, so unbind can remove that
   * listener even for views that have no field on the fragment.
   */
  private View avatarView;
  private View notHelpfulButtonView;
  private View helpfulButtonView;
  private View favoriteButtonView;
  private View notHelpfulActionButtonView;
  private View helpfulActionButtonView;
  private View downVoteHeaderView;
  private View upVoteHeaderView;
  private View flagButtonView;
  private View strainDetailsButtonView;
  private View nearbyButtonView;

  /**
   * Every lookup is required: if an id is missing from source, or a view is not of the expected
   * class, the Utils call throws, and the text argument names the field or method for the error
   * message.
   */
  @UiThread
  public StrainReviewDetailFragment_ViewBinding(final StrainReviewDetailFragment target,
      View source) {
    this.target = target;

    // Reused scratch reference for each clickable view between its lookup, its cast and its
    // listener setup.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mHeroImageView = Utils.findRequiredViewAsType(source, R.id.hero_image, "field 'mHeroImageView'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ObservableScrollView.class);
    target.mUsernameTextView = Utils.findRequiredViewAsType(source, R.id.review_detail_username, "field 'mUsernameTextView'", TextView.class);
    // Uses findRequiredView and then castView, rather than one typed lookup, because the same view
    // must be kept both as a typed fragment field and as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.review_detail_avatar, "field 'mAvatarImageView' and method 'onGoToProfile'");
    target.mAvatarImageView = Utils.castView(view, R.id.review_detail_avatar, "field 'mAvatarImageView'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs the handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToProfile();
      }
    });
    target.mReviewDateTextView = Utils.findRequiredViewAsType(source, R.id.review_detail_item_days, "field 'mReviewDateTextView'", TextView.class);
    target.mBodyTextView = Utils.findRequiredViewAsType(source, R.id.review_detail_body, "field 'mBodyTextView'", TextView.class);
    target.mOverallRatingBar = Utils.findRequiredViewAsType(source, R.id.review_detail_overall_rating, "field 'mOverallRatingBar'", ImageView.class);
    // The bottom button, the floating action button and the header button all route to
    // onReviewNotHelpful. Their three up-vote counterparts likewise all route to onReviewHelpful.
    view = Utils.findRequiredView(source, R.id.review_detail_useful_no, "field 'mNotHelpfulButton' and method 'onReviewNotHelpful'");
    target.mNotHelpfulButton = Utils.castView(view, R.id.review_detail_useful_no, "field 'mNotHelpfulButton'", Button.class);
    notHelpfulButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewNotHelpful();
      }
    });
    view = Utils.findRequiredView(source, R.id.review_detail_useful_yes, "field 'mHelpfulButton' and method 'onReviewHelpful'");
    target.mHelpfulButton = Utils.castView(view, R.id.review_detail_useful_yes, "field 'mHelpfulButton'", Button.class);
    helpfulButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewHelpful();
      }
    });
    // The favorite floating action button calls follow, not a favorite-named method.
    view = Utils.findRequiredView(source, R.id.review_detail_action_favorite, "field 'mFavoriteButton' and method 'follow'");
    target.mFavoriteButton = Utils.castView(view, R.id.review_detail_action_favorite, "field 'mFavoriteButton'", FloatingActionButton.class);
    favoriteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow();
      }
    });
    view = Utils.findRequiredView(source, R.id.review_detail_action_useful_no, "field 'mNotHelpfulActionButton' and method 'onReviewNotHelpful'");
    target.mNotHelpfulActionButton = Utils.castView(view, R.id.review_detail_action_useful_no, "field 'mNotHelpfulActionButton'", FloatingActionButton.class);
    notHelpfulActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewNotHelpful();
      }
    });
    view = Utils.findRequiredView(source, R.id.review_detail_action_useful_yes, "field 'mHelpfulActionButton' and method 'onReviewHelpful'");
    target.mHelpfulActionButton = Utils.castView(view, R.id.review_detail_action_useful_yes, "field 'mHelpfulActionButton'", FloatingActionButton.class);
    helpfulActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewHelpful();
      }
    });
    view = Utils.findRequiredView(source, R.id.review_detail_header_downVote, "field 'mDownVoteHeader' and method 'onReviewNotHelpful'");
    target.mDownVoteHeader = Utils.castView(view, R.id.review_detail_header_downVote, "field 'mDownVoteHeader'", Button.class);
    downVoteHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewNotHelpful();
      }
    });
    view = Utils.findRequiredView(source, R.id.review_detail_header_upVote, "field 'mUpVoteHeader' and method 'onReviewHelpful'");
    target.mUpVoteHeader = Utils.castView(view, R.id.review_detail_header_upVote, "field 'mUpVoteHeader'", Button.class);
    upVoteHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewHelpful();
      }
    });
    // The vote count section is bound as a plain field with no click handling.
    target.mVoteCountSection = Utils.findRequiredViewAsType(source, R.id.review_detail__header_votes, "field 'mVoteCountSection'", LinearLayout.class);
    // The flag, strain details and nearby buttons are looked up only for their listeners: no
    // fragment field receives them, so they are reachable only through the fields of this class.
    view = Utils.findRequiredView(source, R.id.review_detail_flag_button, "method 'onFlagReview'");
    flagButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlagReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.strain_review_detail_strain_button, "method 'onStrainDetails'");
    strainDetailsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStrainDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.strain_review_detail_nearby_button, "method 'onNearby'");
    nearbyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNearby();
      }
    });
  }

  /**
   * Must be called at most once after the constructor has run; a second call throws
   * IllegalStateException because the target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    StrainReviewDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the other fields means any repeat call fails at the check above
    // instead of running the teardown again.
    this.target = null;

    // Nulls every view field the constructor set on the fragment, so the fragment no longer holds
    // references to the old view tree.
    target.mToolbar = null;
    target.mHeroImageView = null;
    target.mScrollView = null;
    target.mUsernameTextView = null;
    target.mAvatarImageView = null;
    target.mReviewDateTextView = null;
    target.mBodyTextView = null;
    target.mOverallRatingBar = null;
    target.mNotHelpfulButton = null;
    target.mHelpfulButton = null;
    target.mFavoriteButton = null;
    target.mNotHelpfulActionButton = null;
    target.mHelpfulActionButton = null;
    target.mDownVoteHeader = null;
    target.mUpVoteHeader = null;
    target.mVoteCountSection = null;

    // Detaches each listener before dropping the view, so the views no longer hold listeners that
    // capture the fragment. Each clickable view field is set once in the constructor and is
    // non-null here on the first unbind.
    avatarView.setOnClickListener(null);
    avatarView = null;
    notHelpfulButtonView.setOnClickListener(null);
    notHelpfulButtonView = null;
    helpfulButtonView.setOnClickListener(null);
    helpfulButtonView = null;
    favoriteButtonView.setOnClickListener(null);
    favoriteButtonView = null;
    notHelpfulActionButtonView.setOnClickListener(null);
    notHelpfulActionButtonView = null;
    helpfulActionButtonView.setOnClickListener(null);
    helpfulActionButtonView = null;
    downVoteHeaderView.setOnClickListener(null);
    downVoteHeaderView = null;
    upVoteHeaderView.setOnClickListener(null);
    upVoteHeaderView = null;
    flagButtonView.setOnClickListener(null);
    flagButtonView = null;
    strainDetailsButtonView.setOnClickListener(null);
    strainDetailsButtonView = null;
    // The nearby button is the last of the eleven clickable views the constructor registered, so
    // after this every listener set there has been removed.
    nearbyButtonView.setOnClickListener(null);
    nearbyButtonView = null;
  }
}
