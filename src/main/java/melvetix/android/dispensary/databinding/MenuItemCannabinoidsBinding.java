/*
 * Binds the menu_item_cannabinoids layout, a FrameLayout with two TextViews, cbd and thc, exposed
 * as public final fields. inflate creates the views and hands the root to bind, which must find
 * both children before it constructs the binding, so callers can write to either field without
 * null checks.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.dispensary.R;

public final class MenuItemCannabinoidsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView menuItemCboidsCbd;

  @NonNull
  public final TextView menuItemCboidsThc;

  private MenuItemCannabinoidsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView menuItemCboidsCbd, @NonNull TextView menuItemCboidsThc) {
    this.rootView = rootView;
    this.menuItemCboidsCbd = menuItemCboidsCbd;
    this.menuItemCboidsThc = menuItemCboidsThc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemCannabinoidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemCannabinoidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params. With attachToParent true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.menu_item_cannabinoids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemCannabinoidsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each miss breaks out with id still set to that ID. For
    // example, if the cbd view exists but thc does not, id is menu_item_cboids_thc when the
    // exception is built.
    missingId: {
      id = R.id.menu_item_cboids_cbd;
      TextView menuItemCboidsCbd = ViewBindings.findChildViewById(rootView, id);
      if (menuItemCboidsCbd == null) {
        break missingId;
      }

      id = R.id.menu_item_cboids_thc;
      TextView menuItemCboidsThc = ViewBindings.findChildViewById(rootView, id);
      if (menuItemCboidsThc == null) {
        break missingId;
      }

      return new MenuItemCannabinoidsBinding((FrameLayout) rootView, menuItemCboidsCbd,
          menuItemCboidsThc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
