/*
 * Binds the menu_item_variant_selector_view_holder layout: a LinearLayout root holding a
 * RecyclerView of variants. inflate creates the tree and calls bind, which finds the RecyclerView
 * by ID or throws, so variantSelector is never null on a returned binding.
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

public final class MenuItemVariantSelectorViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView variantSelector;

  private MenuItemVariantSelectorViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView variantSelector) {
    this.rootView = rootView;
    this.variantSelector = variantSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemVariantSelectorViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemVariantSelectorViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes layout params. The root is attached
    // explicitly afterwards if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_item_variant_selector_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemVariantSelectorViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out of this labeled block with id naming the view; here only
    // variant_selector can be reported.
    missingId: {
      id = R.id.variant_selector;
      RecyclerView variantSelector = ViewBindings.findChildViewById(rootView, id);
      if (variantSelector == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new MenuItemVariantSelectorViewHolderBinding((LinearLayout) rootView, variantSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
