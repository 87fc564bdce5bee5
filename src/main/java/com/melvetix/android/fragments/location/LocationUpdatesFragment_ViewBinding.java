/*
 * Connects the fragment's sticky-header list field to the view with id list, and clears it later.
 * The constructor fails if that view is missing or is not a StickyListHeadersListView. unbind
 * nulls the field and throws if called a second time.
 */
package com.melvetix.android.fragments.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class LocationUpdatesFragment_ViewBinding implements Unbinder {
  private LocationUpdatesFragment target;

  @UiThread
  public LocationUpdatesFragment_ViewBinding(LocationUpdatesFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", StickyListHeadersListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationUpdatesFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
