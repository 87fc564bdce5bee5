/*
 * Binds a place-search row whose layout is a single TextView, so the root view and placeNameText
 * are the same object. inflate builds R.layout.item_place_search, and bind wraps the root without
 * any child lookup.
 */
package melvetix.android.ui.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import melvetix.android.ui.location.R;

public final class ItemPlaceSearchBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView placeNameText;

  private ItemPlaceSearchBinding(@NonNull TextView rootView, @NonNull TextView placeNameText) {
    this.rootView = rootView;
    this.placeNameText = placeNameText;
  }

  @NonNull
  public TextView getRoot() {
    // Returns the same TextView as placeNameText.
    return rootView;
  }

  @NonNull
  public static ItemPlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_place_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceSearchBinding bind(@NonNull View rootView) {
    // Checks the argument at runtime, since the NonNull annotation alone does not stop a null from
    // being passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root itself is the text view; a root of another type throws
    // ClassCastException here.
    TextView placeNameText = (TextView) rootView;

    return new ItemPlaceSearchBinding((TextView) rootView, placeNameText);
  }
}
