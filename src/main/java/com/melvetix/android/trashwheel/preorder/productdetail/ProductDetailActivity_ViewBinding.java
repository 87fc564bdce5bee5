/*
 * Binds the activity's recycler view and dispensary-closed view by id and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.melvetix.android.trashwheel.preorder.productdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_recyclerview, "field 'productRecyclerView'", RecyclerView.class);
    target.dispensaryClosedView = Utils.findRequiredView(source, R.id.product_dispensary_closed, "field 'dispensaryClosedView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRecyclerView = null;
    target.dispensaryClosedView = null;
  }
}
