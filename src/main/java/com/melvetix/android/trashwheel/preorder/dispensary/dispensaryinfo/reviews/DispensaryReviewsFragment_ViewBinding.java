/*
 * Looks up the fragment's two views in the inflated layout and assigns them to its fields, then
 * clears those fields again on unbind.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class DispensaryReviewsFragment_ViewBinding implements Unbinder {
  private DispensaryReviewsFragment target;

  @UiThread
  public DispensaryReviewsFragment_ViewBinding(DispensaryReviewsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. A layout
    // without these ids therefore fails at bind time.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tw_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.tw_list, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispensaryReviewsFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
