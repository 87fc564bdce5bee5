/*
 * Connects LocationFinderDealsFragment's list and empty-view fields to the views with matching ids
 * in the given layout root, and sets them to null again on unbind. The required-view lookups fail
 * when an id is missing. Unbind can run only once, because it clears the target reference.
 */
package com.melvetix.android.fragments.location.finder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class LocationFinderDealsFragment_ViewBinding implements Unbinder {
  private LocationFinderDealsFragment target;

  @UiThread
  public LocationFinderDealsFragment_ViewBinding(LocationFinderDealsFragment target, View source) {
    this.target = target;

    target.mEmptyListView = Utils.findRequiredView(source, R.id.empty, "field 'mEmptyListView'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFinderDealsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyListView = null;
    target.mListView = null;
  }
}
