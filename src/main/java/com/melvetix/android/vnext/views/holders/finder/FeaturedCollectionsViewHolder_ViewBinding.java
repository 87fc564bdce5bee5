/*
 * Connects the view pager and its dots indicator in an inflated layout to a
 * FeaturedCollectionsViewHolder, and later releases them. The constructor fills both fields by id.
 * unbind clears them and drops the holder reference, so a second unbind throws.
 */
package com.melvetix.android.vnext.views.holders.finder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;
import com.melvetix.android.vnext.views.ViewPagerDotsView;

public class FeaturedCollectionsViewHolder_ViewBinding implements Unbinder {
  private FeaturedCollectionsViewHolder target;

  @UiThread
  public FeaturedCollectionsViewHolder_ViewBinding(FeaturedCollectionsViewHolder target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.finder_home_view_pager, "field 'viewPager'", ViewPager.class);
    target.viewPagerDots = Utils.findRequiredViewAsType(source, R.id.finder_home_view_pager_dots, "field 'viewPagerDots'", ViewPagerDotsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedCollectionsViewHolder target = this.target;
    // A null target here means the bindings were already cleared, so repeated calls fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viewPagerDots = null;
  }
}
