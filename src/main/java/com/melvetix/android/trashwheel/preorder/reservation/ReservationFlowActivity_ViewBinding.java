/*
 * Butter Knife binding for ReservationFlowActivity: the constructor finds each required view by id
 * under the source view and assigns it to the activity's field, failing through Utils if one is
 * missing or of the wrong type. unbind clears those fields and the target reference, and may run
 * only once.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.SwipeableViewPager;

public class ReservationFlowActivity_ViewBinding implements Unbinder {
  private ReservationFlowActivity target;

  @UiThread
  public ReservationFlowActivity_ViewBinding(ReservationFlowActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationFlowActivity_ViewBinding(ReservationFlowActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tw_reservation_summary_viewpager, "field 'viewPager'", SwipeableViewPager.class);
    target.nearbyPickupList = Utils.findRequiredViewAsType(source, R.id.tw_pickup_nearby_list, "field 'nearbyPickupList'", RecyclerView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationFlowActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer holds the activity.
    this.target = null;

    target.viewPager = null;
    target.nearbyPickupList = null;
    target.viewSwitcher = null;
    target.contentView = null;
    target.emptyView = null;
  }
}
