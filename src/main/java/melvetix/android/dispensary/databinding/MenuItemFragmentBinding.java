/*
 * Binds the menu_item_fragment layout: a LinearLayout root holding a RecyclerView list and a
 * BotanicToolBar. inflate builds the view tree and delegates to bind, which resolves the list
 * first and the toolbar second, then constructs the binding. A missing view ends in an exception
 * rather than a partly filled binding.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.dispensary.R;
import melvetix.android.ui.common.BotanicToolBar;

public final class MenuItemFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView menuItemList;

  @NonNull
  public final BotanicToolBar toolbar;

  private MenuItemFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView menuItemList, @NonNull BotanicToolBar toolbar) {
    this.rootView = rootView;
    this.menuItemList = menuItemList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is a separate addView call, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.menu_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break from this block reports the first view not found,
    // such as toolbar when the list is present.
    missingId: {
      id = R.id.menu_item_list;
      RecyclerView menuItemList = ViewBindings.findChildViewById(rootView, id);
      if (menuItemList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BotanicToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new MenuItemFragmentBinding((LinearLayout) rootView, menuItemList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
