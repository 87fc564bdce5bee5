/*
 * Binds the holder's flavorList field to the view with id flavor_list inside the given source
 * view, and clears it again on unbind. The lookup throws when that view is missing or is not a
 * LinearLayout.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.strain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class ProductDetailStrainFlavorsVH_ViewBinding implements Unbinder {
  private ProductDetailStrainFlavorsVH target;

  @UiThread
  public ProductDetailStrainFlavorsVH_ViewBinding(ProductDetailStrainFlavorsVH target, View source) {
    this.target = target;

    target.flavorList = Utils.findRequiredViewAsType(source, R.id.flavor_list, "field 'flavorList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailStrainFlavorsVH target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flavorList = null;
  }
}
