/*
 * Wires a DispensaryViewDelegate to its views: the constructor looks up each required view, stores
 * it in the target's fields, and routes clicks on the call, directions and review views to
 * actionClick, while unbind reverses this. The three clickable views are also kept here because
 * unbind must detach their listeners after the target's fields are cleared. An instance binds once
 * in its constructor and can be unbound once.
 */
package com.melvetix.android.trashwheel.preorder.dispensary;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.melvetix.android.R;

public class DispensaryViewDelegate_ViewBinding implements Unbinder {
  private DispensaryViewDelegate target;

  /**
   * Held only so unbind can remove their click listeners; the directions and review views have no
   * field on the target.
   */
  private View callActionView;
  private View directionsActionView;
  private View reviewActionView;

  /**
   * Each required lookup throws with a message naming the field or method if the id is missing or
   * the view has the wrong type, so the layout must contain every id used here.
   */
  @UiThread
  public DispensaryViewDelegate_ViewBinding(final DispensaryViewDelegate target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dispensary_menu_toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.dispensary_menu_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.heroImage = Utils.findRequiredViewAsType(source, R.id.dispensary_menu_hero_image, "field 'heroImage'", ImageView.class);
    target.dispensaryName = Utils.findRequiredViewAsType(source, R.id.dispensary_name, "field 'dispensaryName'", LoaderTextView.class);
    target.dispensaryLogo = Utils.findRequiredViewAsType(source, R.id.dispensary_logo, "field 'dispensaryLogo'", LoaderImageView.class);
    target.dispensaryStatus = Utils.findRequiredViewAsType(source, R.id.dispensary_status, "field 'dispensaryStatus'", LoaderTextView.class);
    target.dispensaryTagLine = Utils.findRequiredViewAsType(source, R.id.dispensary_tag_line, "field 'dispensaryTagLine'", LoaderTextView.class);
    target.ratingsAndDistance = Utils.findRequiredViewAsType(source, R.id.dispensary_ratings_and_distance, "field 'ratingsAndDistance'", LoaderTextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.dispensary_rating_bar, "field 'ratingBar'", RatingBar.class);
    target.followCheckbox = Utils.findRequiredViewAsType(source, R.id.dispensary_follow, "field 'followCheckbox'", CheckBox.class);
    target.actionButtons = Utils.findRequiredView(source, R.id.dispensary_action_buttons, "field 'actionButtons'");
    target.followingInfoButtons = Utils.findRequiredView(source, R.id.dispensary_following_info_buttons, "field 'followingInfoButtons'");
    // The call view is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.dispensary_action_call, "field 'callAction' and method 'actionClick'");
    target.callAction = view;
    callActionView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a quick
    // double tap yields one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actionClick(clicked);
      }
    });
    target.moreInfo = Utils.findRequiredViewAsType(source, R.id.dispensary_more_info, "field 'moreInfo'", Button.class);
    view = Utils.findRequiredView(source, R.id.dispensary_action_directions, "method 'actionClick'");
    directionsActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dispensary_action_review, "method 'actionClick'");
    reviewActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actionClick(clicked);
      }
    });

    Context context = source.getContext();
    // Resolved from the source view's context to fill the BindColor field.
    target.preorderControlActive = ContextCompat.getColor(context, R.color.preorder_control_active);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispensaryViewDelegate target = this.target;
    // A second unbind throws, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the delegate's references to its views.
    target.toolbar = null;
    target.appBarLayout = null;
    target.heroImage = null;
    target.dispensaryName = null;
    target.dispensaryLogo = null;
    target.dispensaryStatus = null;
    target.dispensaryTagLine = null;
    target.ratingsAndDistance = null;
    target.ratingBar = null;
    target.followCheckbox = null;
    target.actionButtons = null;
    target.followingInfoButtons = null;
    target.callAction = null;
    target.moreInfo = null;

    // Removing the listeners stops the views from holding and calling into the delegate.
    callActionView.setOnClickListener(null);
    callActionView = null;
    directionsActionView.setOnClickListener(null);
    directionsActionView = null;
    reviewActionView.setOnClickListener(null);
    reviewActionView = null;
  }
}
