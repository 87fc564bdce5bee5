/*
 * Binds the my-account screen layout, giving typed access to its tab layout, toolbar and view
 * pager under a LinearLayout root. inflate loads the layout and passes its root to bind, which
 * requires all three children and throws a NullPointerException naming the first missing ID.
 */
package melvetix.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import melvetix.android.account.R;
import melvetix.android.ui.common.BotanicToolBar;

public final class MyAccountFragmentBinding {
  private final LinearLayout rootView;

  public final TabLayout tabLayout;

  public final BotanicToolBar toolbar;

  public final ViewPager viewPager;

  public View getRoot() {
    return getRootLayout();
  }

  private MyAccountFragmentBinding(LinearLayout rootView, TabLayout tabLayout,
      BotanicToolBar toolbar, ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static MyAccountFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MyAccountFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; the view is added manually when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.my_account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyAccountFragmentBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in tab layout, toolbar, view pager order, so if several children are missing,
    // the tab layout is the one reported.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BotanicToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MyAccountFragmentBinding((LinearLayout) rootView, tabLayout, toolbar,
          viewPager);
    }
    // This is reached only by a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
