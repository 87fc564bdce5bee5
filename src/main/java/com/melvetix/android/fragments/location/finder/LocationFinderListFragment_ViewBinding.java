/*
 * Fills LocationFinderListFragment's list and empty-view fields with the views whose ids match in
 * the given layout root, and sets them to null on unbind. The fragment keeps this Unbinder and
 * calls unbind from onDestroyView; a second call throws IllegalStateException.
 */
package com.melvetix.android.fragments.location.finder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class LocationFinderListFragment_ViewBinding implements Unbinder {
  private LocationFinderListFragment target;

  @UiThread
  public LocationFinderListFragment_ViewBinding(LocationFinderListFragment target, View source) {
    this.target = target;

    target.mEmptyListView = Utils.findRequiredView(source, R.id.empty, "field 'mEmptyListView'");
    target.mNearbyLocationsListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mNearbyLocationsListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFinderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyListView = null;
    target.mNearbyLocationsListView = null;
  }
}
