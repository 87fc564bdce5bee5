/*
 * Wires LocationFinderFragment to its layout. The constructor fills the pager, tabs, empty
 * placeholder and banner ad fields by id. It also attaches debounced click listeners to the
 * location-settings and change-location buttons, which call the fragment's matching handlers. Both
 * button views are kept in fields so that unbind can detach their listeners. Unbind clears all of
 * these and can run only once.
 */
package com.melvetix.android.fragments.location.finder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.android.R;
import com.melvetix.android.components.ads.LocationBannerAdView;
import com.melvetix.android.components.tabs.SlidingTabLayout;

public class LocationFinderFragment_ViewBinding implements Unbinder {
  private LocationFinderFragment target;

  /**
   * Kept so that unbind can remove the location-settings click listener.
   */
  private View view2131296603;

  /**
   * Kept so that unbind can remove the change-location click listener.
   */
  private View view2131296600;

  @UiThread
  public LocationFinderFragment_ViewBinding(final LocationFinderFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.find_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.find_tabs, "field 'mTabs'", SlidingTabLayout.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.find_launch_empty_holder, "field 'mEmptyView'");
    target.mBannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'mBannerAd'", LocationBannerAdView.class);
    view = Utils.findRequiredView(source, R.id.find_launch_location_settings, "method 'onEnableLocationSettings'");
    view2131296603 = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnableLocationSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_launch_change_location, "method 'onChangeLocation'");
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFinderFragment target = this.target;
    // Because target is set to null here, a second unbind call throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabs = null;
    target.mEmptyView = null;
    target.mBannerAd = null;

    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
  }
}
