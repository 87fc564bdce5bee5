/*
 * Fills the header, title and recycler fields of a NearbyLocationsViewHolder from the source view
 * by id. It fails when a required view is absent or has the wrong type, and unbind clears the
 * fields again.
 */
package com.melvetix.android.vnext.views.holders.finder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class NearbyLocationsViewHolder_ViewBinding implements Unbinder {
  private NearbyLocationsViewHolder target;

  @UiThread
  public NearbyLocationsViewHolder_ViewBinding(NearbyLocationsViewHolder target, View source) {
    this.target = target;

    target.header = Utils.findRequiredView(source, R.id.finder_home_nearby_locations_header, "field 'header'");
    target.title = Utils.findRequiredViewAsType(source, R.id.finder_home_nearby_locations_title, "field 'title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.nearby_locations_recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyLocationsViewHolder target = this.target;
    // Only one unbind is allowed: the first call sets target to null, so any repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.title = null;
    target.recycler = null;
  }
}
