/*
 * Connects the fragment's three view fields to views in its inflated layout, looked up by id, and
 * clears them again later. The constructor fails when a required view is missing or has the wrong
 * type. unbind may run only once: a second call throws because target is already null.
 */
package com.melvetix.android.fragments.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class LocationSelectorFragment_ViewBinding implements Unbinder {
  private LocationSelectorFragment target;

  @UiThread
  public LocationSelectorFragment_ViewBinding(LocationSelectorFragment target, View source) {
    this.target = target;

    target.mEmptyListView = Utils.findRequiredView(source, R.id.empty, "field 'mEmptyListView'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.location_selector_search_view, "field 'mSearchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationSelectorFragment target = this.target;
    // Nulling target makes any second unbind fail here instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyListView = null;
    target.mListView = null;
    target.mSearchView = null;
  }
}
