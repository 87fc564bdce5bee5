/*
 * Connects DoctorFinderFragment to its inflated layout. The constructor finds the view pager and
 * the tab layout in the source view and stores them in the fragment's fields. unbind sets those
 * fields back to null, so the fragment keeps no views once its view is torn down.
 */
package com.melvetix.android.fragments.doctor.finder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;
import com.melvetix.android.components.tabs.SlidingTabLayout;

public class DoctorFinderFragment_ViewBinding implements Unbinder {
  private DoctorFinderFragment target;

  @UiThread
  public DoctorFinderFragment_ViewBinding(DoctorFinderFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.doctor_find_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.doctor_find_tabs, "field 'mTabs'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorFinderFragment target = this.target;
    // Only one unbind is allowed: the first call clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabs = null;
  }
}
