/*
 * Connects an ExploreLaunchFragment to its inflated layout. It fills the grid field, routes grid
 * item clicks to onClickList, and routes the three buttons to the newest, popular and A-to-Z
 * handlers. unbind undoes all of it. Each view with a listener is also held here, since the
 * buttons have no field on the fragment.
 */
package com.melvetix.android.fragments.strain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class ExploreLaunchFragment_ViewBinding implements Unbinder {
  private ExploreLaunchFragment target;

  private View view2131296535;

  private View view2131296536;

  private View view2131296537;

  private View view2131296534;

  @UiThread
  public ExploreLaunchFragment_ViewBinding(final ExploreLaunchFragment target, View source) {
    this.target = target;

    View view;
    // The grid is both a field and a listener target, so one lookup serves both. castView fails if
    // the view at that id is not a GridView.
    view = Utils.findRequiredView(source, R.id.explore_launch_lists, "field 'mListsView' and method 'onClickList'");
    target.mListsView = Utils.castView(view, R.id.explore_launch_lists, "field 'mListsView'", GridView.class);
    view2131296535 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onClickList(position);
      }
    });
    // Only the handler is bound for this button and the fragment keeps no reference to it, so this
    // field is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.explore_launch_newest_button, "method 'onNewestClick'");
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNewestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.explore_launch_popular_button, "method 'onPopularClick'");
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPopularClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.explore_launch_az_button, "method 'onAtoZClick'");
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAtoZClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws. target is cleared first so the binding cannot be reused.
    ExploreLaunchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListsView = null;

    ((AdapterView<?>) view2131296535).setOnItemClickListener(null);
    view2131296535 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
  }
}
