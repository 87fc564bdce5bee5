/*
 * Links the four ProductDetailUnitVH view fields to views in its row layout by id, and clears them
 * again on unbind.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.unit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class ProductDetailUnitVH_ViewBinding implements Unbinder {
  private ProductDetailUnitVH target;

  @UiThread
  public ProductDetailUnitVH_ViewBinding(ProductDetailUnitVH target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type, so
    // the layout must hold all four views.
    target.checkableRootLayout = Utils.findRequiredViewAsType(source, R.id.checkable_layout, "field 'checkableRootLayout'", ConstraintLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailUnitVH target = this.target;
    // Unbinding works once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkableRootLayout = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.priceTextView = null;
  }
}
