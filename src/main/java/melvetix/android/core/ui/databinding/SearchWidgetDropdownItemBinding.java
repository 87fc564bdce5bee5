/*
 * Wraps a layout whose root is a single TextView in a typed binding object. Both inflate overloads
 * create the view from the layout and then call bind, which checks and casts the root and builds
 * the binding.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melvetix.android.core.ui.R;

public final class SearchWidgetDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView searchWidgetDropdownItemText;

  private SearchWidgetDropdownItemBinding(@NonNull TextView rootView,
      @NonNull TextView searchWidgetDropdownItemText) {
    this.rootView = rootView;
    this.searchWidgetDropdownItemText = searchWidgetDropdownItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchWidgetDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchWidgetDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new view itself rather than parent, while a
    // non-null parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.search_widget_dropdown_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchWidgetDropdownItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so both fields hold the same object, and a root of any
    // other type fails with ClassCastException.
    TextView searchWidgetDropdownItemText = (TextView) rootView;

    return new SearchWidgetDropdownItemBinding((TextView) rootView, searchWidgetDropdownItemText);
  }
}
