/*
 * Binds LocationFinderMapFragment's touch-spy field to the TouchableFrameLayout with the map id,
 * and sets it to null on unbind. A missing view, or one of the wrong type, fails at bind time. A
 * second unbind throws, because the first one clears the target reference.
 */
package com.melvetix.android.fragments.location.finder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;
import com.melvetix.android.components.TouchableFrameLayout;

public class LocationFinderMapFragment_ViewBinding implements Unbinder {
  private LocationFinderMapFragment target;

  @UiThread
  public LocationFinderMapFragment_ViewBinding(LocationFinderMapFragment target, View source) {
    this.target = target;

    target.mMapTouchSpy = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapTouchSpy'", TouchableFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFinderMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapTouchSpy = null;
  }
}
