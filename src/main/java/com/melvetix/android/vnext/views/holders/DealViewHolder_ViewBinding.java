/*
 * Connects each annotated field of DealViewHolder to the child view found by its id in the source
 * view, and clears those fields again on unbind. ButterKnife.bind in the holder's constructor
 * creates it, and it keeps the holder until unbind, which may run only once.
 */
package com.melvetix.android.vnext.views.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class DealViewHolder_ViewBinding implements Unbinder {
  private DealViewHolder target;

  @UiThread
  public DealViewHolder_ViewBinding(DealViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException, naming the field, when the id is absent, so a
    // layout lacking any of these ids fails at bind time.
    target.header = Utils.findRequiredView(source, R.id.finder_home_deals_near_you_header, "field 'header'");
    // The AsType variant also casts to the class given and fails if the view is of another type.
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
    DealViewHolder target = this.target;
    // A second unbind throws here, because the first call sets target to null.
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
