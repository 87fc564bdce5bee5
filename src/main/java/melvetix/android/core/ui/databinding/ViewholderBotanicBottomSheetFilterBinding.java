/*
 * Holds the views of one filter row in the viewholder_botanic_bottom_sheet_filter layout: a
 * CheckBox and a RadioButton used as indicators, plus a title. bind looks up the three children in
 * the order multi-select, single-select, title. The first one missing ends the lookup with a
 * NullPointerException carrying that resource's name. Both indicators must exist in the layout for
 * bind to succeed.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.R;

public final class ViewholderBotanicBottomSheetFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox filterIndicatorMultiSelect;

  @NonNull
  public final RadioButton filterIndicatorSingleSelect;

  @NonNull
  public final TextView filterTitle;

  private ViewholderBotanicBottomSheetFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox filterIndicatorMultiSelect,
      @NonNull RadioButton filterIndicatorSingleSelect, @NonNull TextView filterTitle) {
    this.rootView = rootView;
    this.filterIndicatorMultiSelect = filterIndicatorMultiSelect;
    this.filterIndicatorSingleSelect = filterIndicatorSingleSelect;
    this.filterTitle = filterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBotanicBottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBotanicBottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call, so the returned view is the row root itself, not the
    // parent.
    View root = inflater.inflate(R.layout.viewholder_botanic_bottom_sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBotanicBottomSheetFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup breaks at its first null, so if several children are absent only the first in
      // this order is reported. For example, a layout with just filter_title fails naming
      // filter_indicator_multi_select.
      id = R.id.filter_indicator_multi_select;
      CheckBox filterIndicatorMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (filterIndicatorMultiSelect == null) {
        break missingId;
      }

      id = R.id.filter_indicator_single_select;
      RadioButton filterIndicatorSingleSelect = ViewBindings.findChildViewById(rootView, id);
      if (filterIndicatorSingleSelect == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      return new ViewholderBotanicBottomSheetFilterBinding((LinearLayout) rootView,
          filterIndicatorMultiSelect, filterIndicatorSingleSelect, filterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
