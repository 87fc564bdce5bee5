/*
 * Binds ReservationDetailActivity's three annotated view fields by id from a view tree, and clears
 * them again on unbind. The single-argument constructor searches the activity window's decor view.
 */
package com.melvetix.android.trashwheel.preorder.reservation.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class ReservationDetailActivity_ViewBinding implements Unbinder {
  private ReservationDetailActivity target;

  @UiThread
  public ReservationDetailActivity_ViewBinding(ReservationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationDetailActivity_ViewBinding(ReservationDetailActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails if the id is absent or the view has another type, so a
    // layout without these ids cannot bind.
    target.reservationViews = Utils.findRequiredViewAsType(source, R.id.tw_list, "field 'reservationViews'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.reservationDetailBottomButton = Utils.findRequiredViewAsType(source, R.id.tw_reservation_detail_bottom_button, "field 'reservationDetailBottomButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationDetailActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views once bindings end.
    target.reservationViews = null;
    target.swipeRefresh = null;
    target.reservationDetailBottomButton = null;
  }
}
