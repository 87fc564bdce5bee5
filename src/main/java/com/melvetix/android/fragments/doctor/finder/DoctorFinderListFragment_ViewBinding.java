/*
 * Connects DoctorFinderListFragment to its layout by storing the list view and its empty-state
 * view in the fragment's fields. unbind clears both fields and the target reference, so the
 * fragment holds no views after its view is gone.
 */
package com.melvetix.android.fragments.doctor.finder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class DoctorFinderListFragment_ViewBinding implements Unbinder {
  private DoctorFinderListFragment target;

  @UiThread
  public DoctorFinderListFragment_ViewBinding(DoctorFinderListFragment target, View source) {
    this.target = target;

    target.mEmptyListView = Utils.findRequiredView(source, R.id.empty, "field 'mEmptyListView'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorFinderListFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyListView = null;
    target.mListView = null;
  }
}
