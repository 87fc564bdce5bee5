/*
 * Binds the menu_item_header layout, a FrameLayout containing one ComposeMenuItemHeaderViewWrapper
 * found by ID. inflate creates the tree and bind resolves the wrapper, throwing if it is absent,
 * so composeMenuItemHeader is always set on a returned binding.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.dispensary.R;
import melvetix.android.dispensary.menu.itemdetail.header.ComposeMenuItemHeaderViewWrapper;

public final class MenuItemHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeMenuItemHeaderViewWrapper composeMenuItemHeader;

  private MenuItemHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeMenuItemHeaderViewWrapper composeMenuItemHeader) {
    this.rootView = rootView;
    this.composeMenuItemHeader = composeMenuItemHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params. A true attachToParent then
    // adds the root explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block exits with id still holding this ID when the lookup returns null, and
      // the exception message reports that ID.
      id = R.id.compose_menu_item_header;
      ComposeMenuItemHeaderViewWrapper composeMenuItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (composeMenuItemHeader == null) {
        break missingId;
      }

      return new MenuItemHeaderBinding((FrameLayout) rootView, composeMenuItemHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
