/*
 * Fills a UsersListFragment's four view fields from an inflated layout and clears them on unbind;
 * one instance is good for a single bind and a single unbind.
 */
package com.melvetix.android.fragments.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class UsersListFragment_ViewBinding implements Unbinder {
  private UsersListFragment target;

  @UiThread
  public UsersListFragment_ViewBinding(UsersListFragment target, View source) {
    this.target = target;

    // Required lookups fail at once, quoting the field name, if an id is missing or the view has
    // another type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
    target.mEmptyListView = Utils.findRequiredView(source, R.id.empty_holder, "field 'mEmptyListView'");
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
    target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UsersListFragment target = this.target;
    // A repeated unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmptyListView = null;
    target.mLoadingProgressBar = null;
    target.mContentView = null;
  }
}
