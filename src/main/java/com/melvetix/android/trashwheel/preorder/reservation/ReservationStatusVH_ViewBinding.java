/*
 * Binds and releases the status holder's views. The constructor looks up each view id in the given
 * root view and assigns the result, cast to its type, to the matching holder field; unbind clears
 * those fields again. Utils.findRequiredViewAsType throws if an id is missing or of the wrong
 * type, naming the field in its message.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.StepProgressBar;

public class ReservationStatusVH_ViewBinding implements Unbinder {
  private ReservationStatusVH target;

  @UiThread
  public ReservationStatusVH_ViewBinding(ReservationStatusVH target, View source) {
    this.target = target;

    target.stepProgressBar = Utils.findRequiredViewAsType(source, R.id.tw_order_status_step_progress_bar, "field 'stepProgressBar'", StepProgressBar.class);
    target.statusMessageTextView = Utils.findRequiredViewAsType(source, R.id.tw_order_history_status_message, "field 'statusMessageTextView'", TextView.class);
    target.dateTimeTextView = Utils.findRequiredViewAsType(source, R.id.tw_order_status_datetime, "field 'dateTimeTextView'", TextView.class);
    target.statusDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.tw_order_history_status_description, "field 'statusDescriptionTextView'", TextView.class);
    target.actionButtonsLayout = Utils.findRequiredViewAsType(source, R.id.tw_order_status_action_buttons_layout, "field 'actionButtonsLayout'", ViewGroup.class);
    target.directionButton = Utils.findRequiredViewAsType(source, R.id.tw_order_status_directions_button, "field 'directionButton'", Button.class);
    target.phoneButton = Utils.findRequiredViewAsType(source, R.id.tw_order_status_call_button, "field 'phoneButton'", Button.class);
    target.reviewDispensaryButton = Utils.findRequiredViewAsType(source, R.id.tw_order_status_review_dispensary_button, "field 'reviewDispensaryButton'", Button.class);
  }

  /**
   * Works once per binding: a second call finds target already null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReservationStatusVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the binding counts as used even though the holder
    // itself stays reachable through the local variable.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views after unbinding.
    target.stepProgressBar = null;
    target.statusMessageTextView = null;
    target.dateTimeTextView = null;
    target.statusDescriptionTextView = null;
    target.actionButtonsLayout = null;
    target.directionButton = null;
    target.phoneButton = null;
    target.reviewDispensaryButton = null;
  }
}
