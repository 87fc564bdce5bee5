/*
 * Connects the footer label of ReservationSummaryFooterVH to its view, and sets it back to null on
 * unbind.
 */
package com.melvetix.android.trashwheel.preorder.reservation.summary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class ReservationSummaryFooterVH_ViewBinding implements Unbinder {
  private ReservationSummaryFooterVH target;

  @UiThread
  public ReservationSummaryFooterVH_ViewBinding(ReservationSummaryFooterVH target, View source) {
    this.target = target;

    // Fails if the layout lacks this id or the view is not a TextView.
    target.footerLabel = Utils.findRequiredViewAsType(source, R.id.tw_reservation_summary_footer_label, "field 'footerLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationSummaryFooterVH target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerLabel = null;
  }
}
