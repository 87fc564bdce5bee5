/*
 * Attaches and releases the pager and tab fields of the strain attributes holder. Lookups fail if
 * a view is missing or of another type, and unbind can succeed only once.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.strain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class ProductDetailStrainAttributesVH_ViewBinding implements Unbinder {
  private ProductDetailStrainAttributesVH target;

  @UiThread
  public ProductDetailStrainAttributesVH_ViewBinding(ProductDetailStrainAttributesVH target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tw_product_detail_strain_attribute_groups_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tw_product_detail_strain_attribute_groups_tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailStrainAttributesVH target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here rather than nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
