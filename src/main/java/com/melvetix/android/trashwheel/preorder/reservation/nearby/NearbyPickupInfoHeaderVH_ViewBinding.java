/*
 * Connects NearbyPickupInfoHeaderVH's title field to the view with id empty_pickup_title, and
 * clears it again on unbind.
 */
package com.melvetix.android.trashwheel.preorder.reservation.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class NearbyPickupInfoHeaderVH_ViewBinding implements Unbinder {
  private NearbyPickupInfoHeaderVH target;

  @UiThread
  public NearbyPickupInfoHeaderVH_ViewBinding(NearbyPickupInfoHeaderVH target, View source) {
    this.target = target;

    // Fails at once if the layout lacks this id or the view found is not a TextView.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.empty_pickup_title, "field 'headerTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyPickupInfoHeaderVH target = this.target;
    // Clearing target first makes a second unbind() throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
  }
}
