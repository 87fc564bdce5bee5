/*
 * ButterKnife binding for ProductDetailDescriptionVH. It looks up the text view on construction
 * and releases it on unbind.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.description;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class ProductDetailDescriptionVH_ViewBinding implements Unbinder {
  private ProductDetailDescriptionVH target;

  @UiThread
  public ProductDetailDescriptionVH_ViewBinding(ProductDetailDescriptionVH target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with id text, or if that view is not a
    // TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailDescriptionVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
