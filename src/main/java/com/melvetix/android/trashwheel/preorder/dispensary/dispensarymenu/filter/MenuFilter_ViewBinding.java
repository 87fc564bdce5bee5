/*
 * Fills MenuFilter's bound list and margin fields from its layout, and clears the list again on
 * unbind.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class MenuFilter_ViewBinding implements Unbinder {
  private MenuFilter target;

  @UiThread
  public MenuFilter_ViewBinding(MenuFilter target) {
    // The view itself is used as the root that is searched for the bound list.
    this(target, target);
  }

  @UiThread
  public MenuFilter_ViewBinding(MenuFilter target, View source) {
    this.target = target;

    target.filterBarList = Utils.findRequiredViewAsType(source, R.id.dispensary_menu_filter_list, "field 'filterBarList'", RecyclerView.class);
    // The dimension is converted to whole pixels because the field is an int.
    target.filterMargin = source.getContext().getResources().getDimensionPixelSize(R.dimen.preorder_smallest);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFilter target = this.target;
    // A second unbind throws. Only the view reference is cleared, and the margin keeps its value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterBarList = null;
  }
}
