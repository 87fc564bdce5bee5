/*
 * Binds MenuSearch's child views, listener methods and dimension by resource id, and undoes the
 * binding on unbind. The constructor looks up each required view, assigns it to the target's
 * fields and routes up clicks to onUpClicked and editor actions to onKeyboardSearchAction. It also
 * reads the separator inset in pixels. The two views with listeners are kept in fields so that
 * unbind can remove those listeners.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.search;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class MenuSearch_ViewBinding implements Unbinder {
  private MenuSearch target;

  private View view2131297107;

  private View view2131297106;

  @UiThread
  public MenuSearch_ViewBinding(MenuSearch target) {
    // The target serves as its own root for the view lookups.
    this(target, target);
  }

  @UiThread
  public MenuSearch_ViewBinding(final MenuSearch target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_view_up, "field 'upBtn' and method 'onUpClicked'");
    target.upBtn = view;
    view2131297107 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap sends a single
    // up event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_view_text, "field 'searchText' and method 'onKeyboardSearchAction'");
    target.searchText = Utils.castView(view, R.id.search_view_text, "field 'searchText'", EditText.class);
    view2131297106 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's result is returned unchanged, so the action is consumed whenever
        // onKeyboardSearchAction returns true.
        return target.onKeyboardSearchAction();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_view_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.searchResults = Utils.findRequiredViewAsType(source, R.id.search_view_list, "field 'searchResults'", RecyclerView.class);
    target.noResults = Utils.findRequiredView(source, R.id.search_view_no_results, "field 'noResults'");
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension to a whole number of pixels.
    target.itemInset = res.getDimensionPixelSize(R.dimen.product_list_separator_inset);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuSearch target = this.target;
    // A second unbind throws, because the target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upBtn = null;
    target.searchText = null;
    target.swipeRefreshLayout = null;
    target.searchResults = null;
    target.noResults = null;

    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    ((TextView) view2131297106).setOnEditorActionListener(null);
    view2131297106 = null;
  }
}
