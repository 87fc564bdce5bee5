/*
 * Inflates or binds the menu_item_activity layout and keeps typed references to its
 * CoordinatorLayout root, the FrameLayout with id menu_item_container and the MaterialToolbar with
 * id toolbar. Both inflate overloads end in bind, which looks up each child by id and stops at the
 * first one that is missing.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import melvetix.android.dispensary.R;

public final class MenuItemActivityBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout menuItemContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private MenuItemActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout menuItemContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.menuItemContainer = menuItemContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and only then added, so parent can still supply
    // layout params. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.menu_item_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and jumps to the error path, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.menu_item_container;
      FrameLayout menuItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuItemContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type fails here
      // with a ClassCastException.
      return new MenuItemActivityBinding((CoordinatorLayout) rootView, menuItemContainer, toolbar);
    }
    // For example, if only the toolbar is absent, id equals R.id.toolbar and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
