/*
 * Binds the list spacing layout, whose root is itself a Space, so there are no children to find.
 * The same root object is returned by getRoot and stored as listItemSpace.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melvetix.android.core.ui.R;

public final class ViewholderListItemSpacingBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  @NonNull
  public final Space listItemSpace;

  private ViewholderListItemSpacingBinding(@NonNull Space rootView,
      @NonNull Space listItemSpace) {
    this.rootView = rootView;
    this.listItemSpace = listItemSpace;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderListItemSpacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderListItemSpacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_list_item_spacing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderListItemSpacingBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would pass both casts and
    // yield a binding holding nulls; instead it fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the only view, so it is cast and reused; a root that
    // is not a Space throws ClassCastException.
    Space listItemSpace = (Space) rootView;

    return new ViewholderListItemSpacingBinding((Space) rootView, listItemSpace);
  }
}
