/*
 * Looks up each view of a NearbyLocationViewHolder in the source view by id and stores it in the
 * holder's fields. It fails if a required view is missing or has the wrong type. unbind later
 * clears those fields.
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

public class NearbyLocationViewHolder_ViewBinding implements Unbinder {
  private NearbyLocationViewHolder target;

  @UiThread
  public NearbyLocationViewHolder_ViewBinding(NearbyLocationViewHolder target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.location_logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'name'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.location_distance, "field 'distance'", TextView.class);
    target.pickupBanner = Utils.findRequiredView(source, R.id.pickup_banner, "field 'pickupBanner'");
    target.pickupIcon = Utils.findRequiredView(source, R.id.pickup_icon, "field 'pickupIcon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyLocationViewHolder target = this.target;
    // A second unbind is an error: the first call nulls target, so this check fires on any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to its views.
    target.logo = null;
    target.name = null;
    target.distance = null;
    target.pickupBanner = null;
    target.pickupIcon = null;
  }
}
