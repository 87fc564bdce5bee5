/*
 * Binds a filter row from viewholder_bottom_sheet_filter, where the LinearLayout root also acts as
 * the filterContent field and holds a CheckBox indicator and a title. bind casts the root first,
 * then resolves filter_indicator and filter_title in that order. It throws a NullPointerException
 * naming the first one that is absent.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.R;

public final class ViewholderBottomSheetFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root, assigned from the cast root at the start of bind.
   */
  @NonNull
  public final LinearLayout filterContent;

  @NonNull
  public final CheckBox filterIndicator;

  @NonNull
  public final TextView filterTitle;

  private ViewholderBottomSheetFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterContent, @NonNull CheckBox filterIndicator,
      @NonNull TextView filterTitle) {
    this.rootView = rootView;
    this.filterContent = filterContent;
    this.filterIndicator = filterIndicator;
    this.filterTitle = filterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_bottom_sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBottomSheetFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike in the other lookups, this cast sits at the start, so a root that is not a
      // LinearLayout fails with ClassCastException before any child is checked.
      LinearLayout filterContent = (LinearLayout) rootView;

      id = R.id.filter_indicator;
      CheckBox filterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (filterIndicator == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      return new ViewholderBottomSheetFilterBinding((LinearLayout) rootView, filterContent,
          filterIndicator, filterTitle);
    }
    // id holds the ID that failed. For a row missing only its title it is R.id.filter_title,
    // because the indicator assignment was overwritten before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
