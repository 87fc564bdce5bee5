/*
 * Finds the deals ListView by id in the given root and stores it in the fragment. unbind clears it
 * and throws if called a second time.
 */
package com.melvetix.android.fragments.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class LocationDealsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second call to unbind is detected.
   */
  private LocationDealsFragment target;

  @UiThread
  public LocationDealsFragment_ViewBinding(LocationDealsFragment target, View source) {
    this.target = target;

    target.mActivityListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mActivityListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationDealsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivityListView = null;
  }
}
