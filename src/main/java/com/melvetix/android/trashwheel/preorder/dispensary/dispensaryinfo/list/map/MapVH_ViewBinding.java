/*
 * Looks up the map, the address text and the directions button inside a MapVH's view and stores
 * them on its fields. unbind clears them so the holder no longer refers to those views.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.melvetix.android.R;

public class MapVH_ViewBinding implements Unbinder {
  private MapVH target;

  @UiThread
  public MapVH_ViewBinding(MapVH target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view has the wrong
    // type. A layout missing any of the three ids therefore fails at binding time.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.directions = Utils.findRequiredViewAsType(source, R.id.directions, "field 'directions'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapVH target = this.target;
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.address = null;
    target.directions = null;
  }
}
