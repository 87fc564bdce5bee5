/*
 * Connects the holder's four view fields to the views in its inflated root and disconnects them
 * again. The constructor looks up each id in source and assigns the view to target; unbind nulls
 * every field and can succeed only once per binding.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.ordercontrols;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class ProductDetailOrderControlsVH_ViewBinding implements Unbinder {
  private ProductDetailOrderControlsVH target;

  @UiThread
  public ProductDetailOrderControlsVH_ViewBinding(ProductDetailOrderControlsVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and its message names the field.
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantity_text, "field 'quantityTextView'", TextView.class);
    target.increaseQuantityButton = Utils.findRequiredViewAsType(source, R.id.increase_quantity_button, "field 'increaseQuantityButton'", ImageButton.class);
    target.decreaseQuantityButton = Utils.findRequiredViewAsType(source, R.id.decrease_quantity_button, "field 'decreaseQuantityButton'", ImageButton.class);
    target.addToBagButton = Utils.findRequiredViewAsType(source, R.id.add_to_bag_button, "field 'addToBagButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailOrderControlsVH target = this.target;
    // this.target is cleared before the fields, so a second unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quantityTextView = null;
    target.increaseQuantityButton = null;
    target.decreaseQuantityButton = null;
    target.addToBagButton = null;
  }
}
