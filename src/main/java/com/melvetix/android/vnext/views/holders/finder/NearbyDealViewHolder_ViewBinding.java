/*
 * Connects the eight views of a deal card to a NearbyDealViewHolder by id, and releases them
 * again. The constructor is marked to run on the UI thread. Each lookup fails when its id is
 * absent from the layout, so the layout must contain all eight views. unbind drops the holder
 * reference before clearing the fields, so a second call throws.
 */
package com.melvetix.android.vnext.views.holders.finder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class NearbyDealViewHolder_ViewBinding implements Unbinder {
  private NearbyDealViewHolder target;

  @UiThread
  public NearbyDealViewHolder_ViewBinding(NearbyDealViewHolder target, View source) {
    this.target = target;

    // Header and footer are plain Views, so only their presence is checked, not their type.
    target.header = Utils.findRequiredView(source, R.id.finder_home_deals_near_you_header, "field 'header'");
    target.title = Utils.findRequiredViewAsType(source, R.id.finder_home_deals_near_you_title, "field 'title'", TextView.class);
    target.footer = Utils.findRequiredView(source, R.id.finder_home_deals_near_you_footer, "field 'footer'");
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.deal_near_you_image, "field 'mainImage'", ImageView.class);
    target.imageDarkener = Utils.findRequiredView(source, R.id.deal_near_you_image_darkener, "field 'imageDarkener'");
    target.dealHeader = Utils.findRequiredViewAsType(source, R.id.deal_near_you_deal_header, "field 'dealHeader'", TextView.class);
    target.storeLogo = Utils.findRequiredViewAsType(source, R.id.deal_near_you_store_logo, "field 'storeLogo'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.deal_near_you_store_name, "field 'storeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyDealViewHolder target = this.target;
    // A null target here means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.title = null;
    target.footer = null;
    target.mainImage = null;
    target.imageDarkener = null;
    target.dealHeader = null;
    target.storeLogo = null;
    target.storeName = null;
  }
}
