/*
 * Attaches the navigation drawer fragment's header, location, hotline and feedback views to its
 * fields and its click methods, then releases them. The constructor looks up each view by resource
 * id inside the source view. It either stores the view in a field of the target fragment or gives
 * it a debouncing click listener that calls one of the target's methods, and some views get both.
 * Views that get a listener are also kept in this object's own fields. unbind runs after the
 * constructor: it clears the target's view fields and removes every stored listener, and a second
 * call throws IllegalStateException.
 */
package com.melvetix.android.fragments.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.android.R;
import com.linearlistview.LinearListView;

public class NavigationDrawerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields and methods are bound; it stays set until unbind, and null here
   * marks the bindings as already cleared.
   */
  private NavigationDrawerFragment target;

  /**
   * One field per view that was given a click listener, kept only so unbind can remove that
   * listener; views bound purely as target fields are not kept here.
   */
  private View setLocationView;
  private View resetLocationView;
  private View locationHelpView;
  private View hotlineView;
  private View loginView;
  private View signupView;
  private View feedbackGreatView;
  private View feedbackCouldBeBetterView;
  private View feedbackRateAppView;
  private View feedbackMaybeLaterGoodView;
  private View feedbackMaybeLaterBadView;
  private View feedbackGiveFeedbackView;
  private View feedbackStopAskingView;

  /**
   * Runs on the UI thread. Each "required" lookup fails with an IllegalStateException naming the
   * field or method in its description string if the id is absent from source, and each cast fails
   * if the view has another type.
   */
  @UiThread
  public NavigationDrawerFragment_ViewBinding(final NavigationDrawerFragment target, View source) {
    this.target = target;

    // Reused for each view that needs several steps (look up, optional cast to a field, listener,
    // own field), so one lookup serves all of them.
    View view;
    target.mHeaderContent = Utils.findRequiredViewAsType(source, R.id.header_content, "field 'mHeaderContent'", ConstraintLayout.class);
    target.mUnauthenticatedView = Utils.findRequiredViewAsType(source, R.id.header_no_authenticated, "field 'mUnauthenticatedView'", LinearLayout.class);
    target.mDrawerListView = Utils.findRequiredViewAsType(source, R.id.header_menu, "field 'mDrawerListView'", LinearListView.class);
    target.mHeroImageView = Utils.findRequiredViewAsType(source, R.id.header_hero_image, "field 'mHeroImageView'", ImageView.class);
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.header_avatar, "field 'mAvatarImageView'", ImageView.class);
    target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.header_name, "field 'mUserNameTextView'", TextView.class);
    // Looked up once and then cast, so the same view instance fills mSetLocationTextView and
    // receives the onSetLocation listener.
    view = Utils.findRequiredView(source, R.id.navigation_drawer_set_location, "field 'mSetLocationTextView' and method 'onSetLocation'");
    target.mSetLocationTextView = Utils.castView(view, R.id.navigation_drawer_set_location, "field 'mSetLocationTextView'", TextView.class);
    setLocationView = view;
    // ButterKnife's debouncing listener drops further clicks until a posted re-enable has run on
    // the main thread, so a fast double tap calls onSetLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSetLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_drawer_reset_location, "field 'mResetLocationButton' and method 'onResetLocation'");
    target.mResetLocationButton = Utils.castView(view, R.id.navigation_drawer_reset_location, "field 'mResetLocationButton'", TextView.class);
    resetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResetLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_drawer_location_help, "field 'mSetLocationHelpButton' and method 'onLocationHelp'");
    target.mSetLocationHelpButton = Utils.castView(view, R.id.navigation_drawer_location_help, "field 'mSetLocationHelpButton'", ImageButton.class);
    locationHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLocationHelp();
      }
    });
    // The three feedback panels are bound as plain views with no listener; the buttons inside them
    // are bound further down.
    target.initialFeedbackPanel = Utils.findRequiredView(source, R.id.feedback_panel_initial, "field 'initialFeedbackPanel'");
    target.goodFeedbackPanel = Utils.findRequiredView(source, R.id.feedback_panel_good, "field 'goodFeedbackPanel'");
    target.badFeedbackPanel = Utils.findRequiredView(source, R.id.feedback_panel_bad, "field 'badFeedbackPanel'");
    view = Utils.findRequiredView(source, R.id.hotline_notifications, "field 'hotlineTextView' and method 'onHotlineClicked'");
    target.hotlineTextView = Utils.castView(view, R.id.hotline_notifications, "field 'hotlineTextView'", TextView.class);
    hotlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHotlineClicked();
      }
    });
    // Login and sign-up are bound only for clicks, so the target gets no field for them.
    view = Utils.findRequiredView(source, R.id.header_login, "method 'onLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_signup, "method 'onSignup'");
    signupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSignup();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_panel_initial_great, "method 'onFeedbackGreat'");
    feedbackGreatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFeedbackGreat();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_panel_initial_could_be_better, "method 'onFeedbackCouldBeBetter'");
    feedbackCouldBeBetterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFeedbackCouldBeBetter();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_panel_good_sure, "method 'onFeedbackRateApp'");
    feedbackRateAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFeedbackRateApp();
      }
    });
    // The good panel's and the bad panel's "maybe later" buttons both call onFeedbackMaybeLater.
    view = Utils.findRequiredView(source, R.id.feedback_panel_good_maybe_later, "method 'onFeedbackMaybeLater'");
    feedbackMaybeLaterGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFeedbackMaybeLater();
      }
    });
    // This is a different view from the good panel's button, so it has its own field and its
    // listener can be removed separately.
    view = Utils.findRequiredView(source, R.id.feedback_panel_bad_maybe_later, "method 'onFeedbackMaybeLater'");
    feedbackMaybeLaterBadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFeedbackMaybeLater();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_panel_bad_sure, "method 'onFeedbackGiveFeedback'");
    feedbackGiveFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFeedbackGiveFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_panel_bad_stop_asking, "method 'onFeedbackStopAsking'");
    feedbackStopAskingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFeedbackStopAsking();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field nulled before any clearing, so a second unbind hits the
    // null check and throws instead of clearing twice.
    NavigationDrawerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds none of the bound views. Its click methods are only reachable
    // through the listeners, and those are removed below.
    target.mHeaderContent = null;
    target.mUnauthenticatedView = null;
    target.mDrawerListView = null;
    target.mHeroImageView = null;
    target.mAvatarImageView = null;
    target.mUserNameTextView = null;
    target.mSetLocationTextView = null;
    target.mResetLocationButton = null;
    target.mSetLocationHelpButton = null;
    target.initialFeedbackPanel = null;
    target.goodFeedbackPanel = null;
    target.badFeedbackPanel = null;
    target.hotlineTextView = null;

    // These fields were all set in the constructor, and the target check above lets this run only
    // once. Each listener is detached before its reference is dropped.
    setLocationView.setOnClickListener(null);
    setLocationView = null;
    resetLocationView.setOnClickListener(null);
    resetLocationView = null;
    locationHelpView.setOnClickListener(null);
    locationHelpView = null;
    hotlineView.setOnClickListener(null);
    hotlineView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    signupView.setOnClickListener(null);
    signupView = null;
    feedbackGreatView.setOnClickListener(null);
    feedbackGreatView = null;
    feedbackCouldBeBetterView.setOnClickListener(null);
    feedbackCouldBeBetterView = null;
    feedbackRateAppView.setOnClickListener(null);
    feedbackRateAppView = null;
    feedbackMaybeLaterGoodView.setOnClickListener(null);
    feedbackMaybeLaterGoodView = null;
    feedbackMaybeLaterBadView.setOnClickListener(null);
    feedbackMaybeLaterBadView = null;
    feedbackGiveFeedbackView.setOnClickListener(null);
    feedbackGiveFeedbackView = null;
    feedbackStopAskingView.setOnClickListener(null);
    feedbackStopAskingView = null;
  }
}
