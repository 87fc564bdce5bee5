/*
 * Fills MyBagPage's three widget fields with views looked up by id under the given root. Each
 * lookup fails if the view is missing or of the wrong type. unbind clears those fields.
 */
package com.melvetix.android.trashwheel.preorder.reservation.bag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class MyBagPage_ViewBinding implements Unbinder {
  private MyBagPage target;

  @UiThread
  public MyBagPage_ViewBinding(MyBagPage target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tw_my_bag_list, "field 'recyclerView'", RecyclerView.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.tw_reservation_my_bag_continue, "field 'continueButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBagPage target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.continueButton = null;
  }
}
