/*
 * Attaches the description holder's single TextView and releases it. The lookup fails if the view
 * is missing or not a TextView, and only the first unbind succeeds.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.strain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class ProductDetailStrainDescriptionVH_ViewBinding implements Unbinder {
  private ProductDetailStrainDescriptionVH target;

  @UiThread
  public ProductDetailStrainDescriptionVH_ViewBinding(ProductDetailStrainDescriptionVH target,
      View source) {
    this.target = target;

    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailStrainDescriptionVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field makes a second unbind call throw at the check above.
    this.target = null;

    target.descriptionTextView = null;
  }
}
