/*
 * Wires a FeedWebFragment to its inflated layout. The constructor looks up ten required views
 * under source and stores them in the fragment's fields. It then attaches debounced click
 * listeners to six more views, each of which forwards to one handler method on the fragment. Those
 * six clickable views are also kept in the view* fields so that unbind can detach their listeners
 * later. The constructor runs on the UI thread after inflation, and unbind reverses its work by
 * clearing the fragment's fields and listeners; unbind may succeed only once.
 */
package com.melvetix.android.fragments.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class FeedWebFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that null doubles as the
   * already-unbound flag.
   */
  private FeedWebFragment target;

  /**
   * The clickable views are held here only so unbind can remove their listeners; the fragment
   * itself never receives these references.
   */
  private View view2131296557;

  private View view2131296561;

  private View view2131296562;

  private View view2131296560;

  private View view2131296552;

  private View view2131296551;

  @UiThread
  public FeedWebFragment_ViewBinding(final FeedWebFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted string
    // names the field in that error. A layout change that drops or retypes one of these views
    // therefore fails here at bind time rather than later as a null field.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.feed_swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.feed_scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mBodyWebView = Utils.findRequiredViewAsType(source, R.id.feed_web_view, "field 'mBodyWebView'", WebView.class);
    target.mFeedNearbyContent = Utils.findRequiredViewAsType(source, R.id.feed_nearby_content, "field 'mFeedNearbyContent'", LinearLayout.class);
    target.mFeedNearbyAvatar = Utils.findRequiredViewAsType(source, R.id.feed_nearby_avatar, "field 'mFeedNearbyAvatar'", ImageView.class);
    target.mFeedNearbyName = Utils.findRequiredViewAsType(source, R.id.feed_nearby_name, "field 'mFeedNearbyName'", TextView.class);
    target.mFeedNearbyRating = Utils.findRequiredViewAsType(source, R.id.feed_nearby_reviews_count, "field 'mFeedNearbyRating'", TextView.class);
    target.mRecentStrainContent = Utils.findRequiredViewAsType(source, R.id.recent_strain_content, "field 'mRecentStrainContent'", LinearLayout.class);
    target.mRecentStrainRecyclerView = Utils.findRequiredViewAsType(source, R.id.recent_strain_recycler_view, "field 'mRecentStrainRecyclerView'", RecyclerView.class);
    // This view is looked up as a plain View, so any view type under feed_error is accepted.
    target.mFeedErrorView = Utils.findRequiredView(source, R.id.feed_error, "field 'mFeedErrorView'");
    // The quoted method name is used only in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.feed_nearby_location_header, "method 'onClickNearbyLocation'");
    view2131296557 = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap calls the
    // handler once. The listener captures target, which keeps the fragment reachable until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNearbyLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_nearby_view_details, "method 'onClickNearbyLocationDetails'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNearbyLocationDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_nearby_view_menu, "method 'onClickNearbyLocationMenu'");
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNearbyLocationMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_nearby_view_deals, "method 'onClickNearbyLocationDeals'");
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNearbyLocationDeals();
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_action_add_strain_review, "method 'onAddStrainReview'");
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddStrainReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_action_add_location_review, "method 'onAddLocationReview'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddLocationReview();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedWebFragment target = this.target;
    // Clearing this.target right after the check makes a second unbind fail here instead of
    // running again on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mScrollView = null;
    target.mBodyWebView = null;
    target.mFeedNearbyContent = null;
    target.mFeedNearbyAvatar = null;
    target.mFeedNearbyName = null;
    target.mFeedNearbyRating = null;
    target.mRecentStrainContent = null;
    target.mRecentStrainRecyclerView = null;
    target.mFeedErrorView = null;

    // Removing the listeners drops their references to the fragment and stops later taps from
    // calling handlers on a fragment whose view fields are now null.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
