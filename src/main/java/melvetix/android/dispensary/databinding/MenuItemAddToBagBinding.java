/*
 * Wraps the menu_item_add_to_bag layout, whose root FrameLayout is the only view held. There are
 * no child lookups, so bind only checks for null and casts.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melvetix.android.dispensary.R;

public final class MenuItemAddToBagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MenuItemAddToBagBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemAddToBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemAddToBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; addView then
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.menu_item_add_to_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemAddToBagBinding bind(@NonNull View rootView) {
    // The explicit check gives Java callers that ignore @NonNull an exception naming rootView. A
    // root that is not a FrameLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MenuItemAddToBagBinding((FrameLayout) rootView);
  }
}
