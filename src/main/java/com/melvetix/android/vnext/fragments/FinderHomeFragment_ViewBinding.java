/*
 * Connects FinderHomeFragment's view fields and its retry click to views found in the inflated
 * layout, and clears them again on unbind. The constructor looks up each required view by id and
 * stores it in the fragment's fields. It then routes retry button clicks to doDataLoad through a
 * debouncing listener. unbind may run only once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.melvetix.android.vnext.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class FinderHomeFragment_ViewBinding implements Unbinder {
  private FinderHomeFragment target;

  /**
   * Keeps the retry button so unbind can remove its click listener.
   */
  private View view2131296617;

  @UiThread
  public FinderHomeFragment_ViewBinding(final FinderHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has the wrong type, so
    // the layout and these fields must stay in step.
    target.finderRecyclerView = Utils.findRequiredViewAsType(source, R.id.finder_home_recycler, "field 'finderRecyclerView'", RecyclerView.class);
    target.refresher = Utils.findRequiredViewAsType(source, R.id.finder_home_swipe_refresh, "field 'refresher'", SwipeRefreshLayout.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'loadingIndicator'", ProgressBar.class);
    target.loadingPanel = Utils.findRequiredView(source, R.id.finder_home_loading_panel, "field 'loadingPanel'");
    target.errorPanel = Utils.findRequiredView(source, R.id.finder_home_error_panel, "field 'errorPanel'");
    target.dispensariesTab = Utils.findRequiredViewAsType(source, R.id.finder_home_tab_dispensaries, "field 'dispensariesTab'", ToggleButton.class);
    target.deliveriesTab = Utils.findRequiredViewAsType(source, R.id.finder_home_tab_deliveries, "field 'deliveriesTab'", ToggleButton.class);
    target.clinicsTab = Utils.findRequiredViewAsType(source, R.id.finder_home_tab_clinics, "field 'clinicsTab'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.finder_home_retry_btn, "method 'doDataLoad'");
    view2131296617 = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap on retry starts at most one
    // doDataLoad.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doDataLoad(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinderHomeFragment target = this.target;
    // Reading target into a local and then clearing the field is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finderRecyclerView = null;
    target.refresher = null;
    target.loadingIndicator = null;
    target.loadingPanel = null;
    target.errorPanel = null;
    target.dispensariesTab = null;
    target.deliveriesTab = null;
    target.clinicsTab = null;

    // Removes the listener so the button no longer holds the fragment after unbind.
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
  }
}
