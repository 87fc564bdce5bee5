/*
 * Inflates or wraps the separator_item layout and keeps only its root as a plain View, with no
 * named children. Both inflate overloads pass through bind, which rejects a null view.
 */
package melvetix.android.pickup.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melvetix.android.pickup.common.R;

public final class SeparatorItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  private SeparatorItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static SeparatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added to the parent below only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.separator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparatorItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null from a Java caller is caught
    // here with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SeparatorItemBinding((View) rootView);
  }
}
