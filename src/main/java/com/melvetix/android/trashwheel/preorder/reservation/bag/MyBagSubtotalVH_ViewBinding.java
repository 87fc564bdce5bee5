/*
 * Binds and clears MyBagSubtotalVH's subtotal TextView. The constructor looks the view up by id in
 * the inflated layout, and unbind() nulls the field again.
 */
package com.melvetix.android.trashwheel.preorder.reservation.bag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class MyBagSubtotalVH_ViewBinding implements Unbinder {
  private MyBagSubtotalVH target;

  @UiThread
  public MyBagSubtotalVH_ViewBinding(MyBagSubtotalVH target, View source) {
    this.target = target;

    // Throws if the layout lacks a TextView with this id, so a broken layout fails when the holder
    // is created.
    target.subtotalTextView = Utils.findRequiredViewAsType(source, R.id.tw_my_bag_subtotal, "field 'subtotalTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBagSubtotalVH target = this.target;
    // A second unbind() is rejected, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtotalTextView = null;
  }
}
