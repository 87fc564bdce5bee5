/*
 * Binds ReservationHistoryActivity's five view fields to the views with matching ids and clears
 * them on unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Each lookup is required, so a missing id or a view of
 * the wrong type makes binding fail instead of leaving a null field.
 */
package com.melvetix.android.trashwheel.preorder.reservation.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class ReservationHistoryActivity_ViewBinding implements Unbinder {
  private ReservationHistoryActivity target;

  @UiThread
  public ReservationHistoryActivity_ViewBinding(ReservationHistoryActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationHistoryActivity_ViewBinding(ReservationHistoryActivity target, View source) {
    this.target = target;

    target.historyList = Utils.findRequiredViewAsType(source, R.id.tw_reservation_history_list, "field 'historyList'", RecyclerView.class);
    target.nearbyPickupList = Utils.findRequiredViewAsType(source, R.id.tw_pickup_nearby_list, "field 'nearbyPickupList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tw_reservation_history_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationHistoryActivity target = this.target;
    // A second unbind throws because the first one nulls target; clearing the fields releases the
    // activity's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyList = null;
    target.nearbyPickupList = null;
    target.swipeRefreshLayout = null;
    target.viewSwitcher = null;
    target.empty = null;
  }
}
