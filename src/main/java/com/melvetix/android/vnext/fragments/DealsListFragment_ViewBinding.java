/*
 * Connects the four @BindView fields of DealsListFragment to views found by id in the source view,
 * and routes debounced clicks on the retry button to doLoad, passing the clicked view. unbind may
 * run once: it clears the target, nulls the view fields of the fragment and removes the retry
 * listener, whose view is kept in a field for that purpose.
 */
package com.melvetix.android.vnext.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class DealsListFragment_ViewBinding implements Unbinder {
  private DealsListFragment target;

  private View view2131689797;

  @UiThread
  public DealsListFragment_ViewBinding(final DealsListFragment target, View source) {
    this.target = target;

    View view;
    target.dealsRecycler = Utils.findRequiredViewAsType(source, R.id.nearby_deals_deal_recycler, "field 'dealsRecycler'", RecyclerView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'loadingIndicator'", ProgressBar.class);
    target.loadingPanel = Utils.findRequiredView(source, R.id.nearby_deals_loading_panel, "field 'loadingPanel'");
    target.errorPanel = Utils.findRequiredView(source, R.id.nearby_deals_error_panel, "field 'errorPanel'");
    view = Utils.findRequiredView(source, R.id.nearby_deals_retry_btn, "method 'doLoad'");
    view2131689797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLoad(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DealsListFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dealsRecycler = null;
    target.loadingIndicator = null;
    target.loadingPanel = null;
    target.errorPanel = null;

    // Removing the listener drops the button's reference to the fragment, which the listener holds
    // through the captured target.
    view2131689797.setOnClickListener(null);
    view2131689797 = null;
  }
}
