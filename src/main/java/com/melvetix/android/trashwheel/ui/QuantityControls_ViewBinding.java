/*
 * Connects QuantityControls' four annotated fields to their child views by id and clears them on
 * unbind.
 */
package com.melvetix.android.trashwheel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class QuantityControls_ViewBinding implements Unbinder {
  private QuantityControls target;

  @UiThread
  public QuantityControls_ViewBinding(QuantityControls target) {
    // The control is its own View, so it also acts as the lookup source.
    this(target, target);
  }

  @UiThread
  public QuantityControls_ViewBinding(QuantityControls target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view has another type, naming the field in
    // the message.
    target.decreaseQuantityButton = Utils.findRequiredViewAsType(source, R.id.decrease_quantity_button, "field 'decreaseQuantityButton'", ImageButton.class);
    target.increaseQuantityButton = Utils.findRequiredViewAsType(source, R.id.increase_quantity_button, "field 'increaseQuantityButton'", ImageButton.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", ImageButton.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantity_text, "field 'quantityTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuantityControls target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the child views be released while the control object lives on.
    target.decreaseQuantityButton = null;
    target.increaseQuantityButton = null;
    target.deleteButton = null;
    target.quantityTextView = null;
  }
}
