/*
 * Binds the four views of MyAccountBaseFragment by id when the fragment calls ButterKnife.bind,
 * and sets the same fields back to null on unbind.
 */
package com.melvetix.android.fragments.account.tabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;
import com.linearlistview.LinearListView;

public class MyAccountBaseFragment_ViewBinding implements Unbinder {
  private MyAccountBaseFragment target;

  /**
   * Each lookup is required: a view missing from the layout, or one of the wrong type, fails here
   * with an error that names the field given in the quoted string.
   */
  @UiThread
  public MyAccountBaseFragment_ViewBinding(MyAccountBaseFragment target, View source) {
    this.target = target;

    target.mFilterButtons = Utils.findRequiredViewAsType(source, R.id.filter_buttons, "field 'mFilterButtons'", LinearListView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
    target.mEmptyContainer = Utils.findRequiredView(source, R.id.empty_holder, "field 'mEmptyContainer'");
  }

  /**
   * Unbinding twice throws. The target reference is dropped before the fields are nulled, so any
   * later unbind finds no target.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyAccountBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterButtons = null;
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
    target.mEmptyContainer = null;
  }
}
