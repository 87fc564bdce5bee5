/*
 * Butter Knife binding for SimpleProductListItemVH. The constructor finds each of the row's eleven
 * views by id in the source view, checks its type and writes it into the holder's package-private
 * field. unbind sets the same eleven fields back to null.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.PipWidget;

/**
 * Keeps the holder until unbind, which then drops it.
 */
public class SimpleProductListItemVH_ViewBinding implements Unbinder {
  private SimpleProductListItemVH target;

  @UiThread
  public SimpleProductListItemVH_ViewBinding(SimpleProductListItemVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class; the quoted text names
    // the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.product_list_item_name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.product_list_item_price, "field 'price'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.product_list_item_size, "field 'size'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.product_list_item_brand, "field 'brand'", TextView.class);
    target.productType = Utils.findRequiredViewAsType(source, R.id.product_list_item_product_type, "field 'productType'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.product_list_item_image, "field 'image'", ImageView.class);
    target.strain = Utils.findRequiredViewAsType(source, R.id.product_list_item_strain, "field 'strain'", TextView.class);
    target.customContentLayout = Utils.findRequiredViewAsType(source, R.id.product_list_custom_content, "field 'customContentLayout'", FrameLayout.class);
    // Typed as ViewGroup, so any container view with this id matches.
    target.pipsLayout = Utils.findRequiredViewAsType(source, R.id.product_list_item_pip_layout, "field 'pipsLayout'", ViewGroup.class);
    // The layout must declare PipWidget views under these ids, or the lookup throws.
    target.thcPips = Utils.findRequiredViewAsType(source, R.id.product_list_item_thc, "field 'thcPips'", PipWidget.class);
    target.cbdPips = Utils.findRequiredViewAsType(source, R.id.product_list_item_cbd, "field 'cbdPips'", PipWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local before the field is cleared.
    SimpleProductListItemVH target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeat call fails at the check above.
    this.target = null;

    // After this, the holder keeps no views, and a later bind on it would throw
    // NullPointerException.
    target.name = null;
    target.price = null;
    target.size = null;
    target.brand = null;
    target.productType = null;
    target.image = null;
    target.strain = null;
    target.customContentLayout = null;
    target.pipsLayout = null;
    target.thcPips = null;
    target.cbdPips = null;
  }
}
