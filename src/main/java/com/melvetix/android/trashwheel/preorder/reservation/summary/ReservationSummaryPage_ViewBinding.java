/*
 * Looks up the summary page's list and continue button by id and stores them in its fields,
 * failing fast if either is missing or has the wrong type. unbind clears them again, and a second
 * call to it throws.
 */
package com.melvetix.android.trashwheel.preorder.reservation.summary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class ReservationSummaryPage_ViewBinding implements Unbinder {
  private ReservationSummaryPage target;

  @UiThread
  public ReservationSummaryPage_ViewBinding(ReservationSummaryPage target, View source) {
    this.target = target;

    // The quoted field name is only used in the exception message thrown when the id is absent
    // from source or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tw_reservation_summary_list, "field 'recyclerView'", RecyclerView.class);
    target.continueReservationButton = Utils.findRequiredViewAsType(source, R.id.tw_reservation_continue, "field 'continueReservationButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationSummaryPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so any later unbind hits the null check above
    // and throws.
    this.target = null;

    target.recyclerView = null;
    target.continueReservationButton = null;
  }
}
