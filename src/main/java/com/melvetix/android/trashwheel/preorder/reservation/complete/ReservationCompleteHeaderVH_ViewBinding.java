/*
 * Attaches ReservationCompleteHeaderVH's two TextViews by id when the holder is bound. unbind()
 * releases them again and clears the stored target. Calling unbind() a second time is refused.
 */
package com.melvetix.android.trashwheel.preorder.reservation.complete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class ReservationCompleteHeaderVH_ViewBinding implements Unbinder {
  private ReservationCompleteHeaderVH target;

  @UiThread
  public ReservationCompleteHeaderVH_ViewBinding(ReservationCompleteHeaderVH target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks that id or the view is not a TextView, so layout
    // mistakes surface when the holder is created.
    target.pickupLocationTextView = Utils.findRequiredViewAsType(source, R.id.reservation_complete_pickup_location, "field 'pickupLocationTextView'", TextView.class);
    target.orderNumberTextView = Utils.findRequiredViewAsType(source, R.id.reservation_complete_order_number, "field 'orderNumberTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationCompleteHeaderVH target = this.target;
    // target is nulled below, so this check turns a repeated unbind() into an
    // IllegalStateException instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickupLocationTextView = null;
    target.orderNumberTextView = null;
  }
}
