/*
 * Connects the header, title and map views in the layout to a MapViewHolder by id, and clears them
 * again on unbind. After the first unbind the holder reference is dropped, so a second call
 * throws.
 */
package com.melvetix.android.vnext.views.holders.finder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.melvetix.android.R;

public class MapViewHolder_ViewBinding implements Unbinder {
  private MapViewHolder target;

  @UiThread
  public MapViewHolder_ViewBinding(MapViewHolder target, View source) {
    this.target = target;

    target.header = Utils.findRequiredView(source, R.id.finder_home_map_header, "field 'header'");
    target.title = Utils.findRequiredViewAsType(source, R.id.finder_home_map_title, "field 'title'", TextView.class);
    // Typed lookups fail when the view with that id is missing or has a different class.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.nearby_dispensaries_map, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.title = null;
    target.mapView = null;
  }
}
