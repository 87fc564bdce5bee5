/*
 * Wires DispensaryMenuActivity's ButterKnife fields. The one-argument constructor searches the
 * window's decor view. The two-argument constructor looks up each required view by id under
 * source, failing with the quoted field name if a view is missing or of the wrong type, and reads
 * the separator inset in pixels. unbind clears the view references and may be called only once.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.search.MenuSearch;

public class DispensaryMenuActivity_ViewBinding implements Unbinder {
  private DispensaryMenuActivity target;

  @UiThread
  public DispensaryMenuActivity_ViewBinding(DispensaryMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispensaryMenuActivity_ViewBinding(DispensaryMenuActivity target, View source) {
    this.target = target;

    target.appbarStub = Utils.findRequiredViewAsType(source, R.id.appbar_stub, "field 'appbarStub'", ViewStub.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.dispensary_menu_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.dispensary_menu_product_list, "field 'productList'", RecyclerView.class);
    target.menuSearch = Utils.findRequiredViewAsType(source, R.id.dispensary_menu_search_view, "field 'menuSearch'", MenuSearch.class);
    target.moreInfo = Utils.findRequiredView(source, R.id.dispensary_more_info, "field 'moreInfo'");
    // The inset is read as a whole pixel size. Being a primitive, it is not reset by unbind.
    target.separatorInset = source.getContext().getResources().getDimensionPixelSize(R.dimen.product_list_separator_inset);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispensaryMenuActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call fail the check above.
    this.target = null;

    target.appbarStub = null;
    target.swipeRefresh = null;
    target.productList = null;
    target.menuSearch = null;
    target.moreInfo = null;
  }
}
