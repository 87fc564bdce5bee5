/*
 * Attaches the row's five views to a ReservationItemVH by layout id and detaches them again,
 * giving unbind a one-shot lifecycle.
 */
package com.melvetix.android.trashwheel.preorder.reservation.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class ReservationItemVH_ViewBinding implements Unbinder {
  private ReservationItemVH target;

  @UiThread
  public ReservationItemVH_ViewBinding(ReservationItemVH target, View source) {
    this.target = target;

    // Each lookup fails at construction if the id is missing from the row layout or its view is
    // not of the expected type; the string names the field in that failure message.
    target.dispensaryImageView = Utils.findRequiredViewAsType(source, R.id.tw_reservation_item_image, "field 'dispensaryImageView'", ImageView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.tw_reservation_item_status, "field 'statusTextView'", TextView.class);
    target.dispensaryNameTextView = Utils.findRequiredViewAsType(source, R.id.tw_reservation_item_dispensary_name, "field 'dispensaryNameTextView'", TextView.class);
    target.statusDetailTextView = Utils.findRequiredViewAsType(source, R.id.tw_reservation_item_status_detail, "field 'statusDetailTextView'", TextView.class);
    target.priceAndQuantityTextView = Utils.findRequiredViewAsType(source, R.id.tw_reservation_item_price_quantity, "field 'priceAndQuantityTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationItemVH target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.dispensaryImageView = null;
    target.statusTextView = null;
    target.dispensaryNameTextView = null;
    target.statusDetailTextView = null;
    target.priceAndQuantityTextView = null;
  }
}
