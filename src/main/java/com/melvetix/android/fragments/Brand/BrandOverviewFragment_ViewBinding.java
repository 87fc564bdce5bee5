/*
 * Assigns BrandOverviewFragment's three bound view fields from the layout by id, failing at bind
 * time if any is absent, and nulls them in unbind, which throws if the bindings were already
 * cleared.
 */
package com.melvetix.android.fragments.Brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class BrandOverviewFragment_ViewBinding implements Unbinder {
  private BrandOverviewFragment target;

  @UiThread
  public BrandOverviewFragment_ViewBinding(BrandOverviewFragment target, View source) {
    this.target = target;

    // The swipe layout and grid are checked against their expected classes; the empty container is
    // taken as a plain View.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyContainer = Utils.findRequiredView(source, R.id.empty, "field 'mEmptyContainer'");
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandOverviewFragment target = this.target;
    // Because target is cleared right after this check, any later unbind call hits it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mEmptyContainer = null;
    target.mGridView = null;
  }
}
