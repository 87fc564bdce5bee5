/*
 * Binds GlobalSearchActivity's four view fields by resource id using ButterKnife's required-view
 * lookups, which throw if a view is missing or has the wrong type, and unbind nulls them again.
 */
package com.melvetix.android.activities.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;
import com.melvetix.android.components.tabs.SlidingTabLayout;

public class GlobalSearchActivity_ViewBinding implements Unbinder {
  private GlobalSearchActivity target;

  @UiThread
  public GlobalSearchActivity_ViewBinding(GlobalSearchActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalSearchActivity_ViewBinding(GlobalSearchActivity target, View source) {
    this.target = target;

    target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'mEmptyTextView'", TextView.class);
    target.mContentView = Utils.findRequiredView(source, R.id.global_search_contents, "field 'mContentView'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.global_search_results_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.global_search_sliding_tabs, "field 'mTabs'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalSearchActivity target = this.target;
    // Unbinding works only once. The target is cleared first, so a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyTextView = null;
    target.mContentView = null;
    target.mViewPager = null;
    target.mTabs = null;
  }
}
