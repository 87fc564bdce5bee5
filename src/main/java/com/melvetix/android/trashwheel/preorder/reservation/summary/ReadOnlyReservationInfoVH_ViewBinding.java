/*
 * Connects the two label fields of ReadOnlyReservationInfoVH to their views, and sets them back to
 * null on unbind.
 */
package com.melvetix.android.trashwheel.preorder.reservation.summary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class ReadOnlyReservationInfoVH_ViewBinding implements Unbinder {
  private ReadOnlyReservationInfoVH target;

  @UiThread
  public ReadOnlyReservationInfoVH_ViewBinding(ReadOnlyReservationInfoVH target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not a
    // TextView.
    target.nameLabel = Utils.findRequiredViewAsType(source, R.id.tw_reservation_user_info_name, "field 'nameLabel'", TextView.class);
    target.phoneLabel = Utils.findRequiredViewAsType(source, R.id.tw_reservation_user_info_phone, "field 'phoneLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadOnlyReservationInfoVH target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameLabel = null;
    target.phoneLabel = null;
  }
}
