/*
 * Binds the dispensary content layout, whose root is a CoordinatorLayout, and exposes four
 * children: an AppBarLayout, a CollapsingToolbarLayout, a ViewPager and a BotanicToolBar. Both
 * inflate overloads finish in bind, which resolves the children by id in a fixed order. bind then
 * either builds the binding with all four or throws naming the first id it could not find. Every
 * field is final and is set once by the private constructor, so a returned binding never changes
 * which views it refers to.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import melvetix.android.dispensary.R;
import melvetix.android.ui.common.BotanicToolBar;

public final class ActivityDispensaryContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ViewPager dispensaryTabContainer;

  @NonNull
  public final BotanicToolBar toolbar;

  private ActivityDispensaryContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ViewPager dispensaryTabContainer, @NonNull BotanicToolBar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.dispensaryTabContainer = dispensaryTabContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDispensaryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDispensaryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params here; attaching happens in the next
    // step, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_dispensary_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDispensaryContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The lookups run in this order: appBarLayout, collapsing_toolbar_layout,
    // dispensary_tab_container, toolbar. If both the ViewPager and the toolbar are absent, the
    // break at the third lookup leaves id as R.id.dispensary_tab_container, so only that id is
    // reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.dispensary_tab_container;
      ViewPager dispensaryTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryTabContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BotanicToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new ActivityDispensaryContentBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, dispensaryTabContainer, toolbar);
    }
    // getResourceName gives the full package:id/entry form, so the message names the missing
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
