/*
 * Binds the filter bottom-sheet layout to typed fields for the code that shows the sheet: a
 * LinearLayout with apply and reset buttons, a RecyclerView and a title TextView. Both inflate
 * overloads inflate unattached, optionally add the root to the parent, then call bind. bind
 * resolves the four children by id and either returns a fully populated binding or throws.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.R;

public final class FragmentBottomSheetFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button filterApplyButton;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final Button filterResetButton;

  @NonNull
  public final TextView filterTitle;

  private FragmentBottomSheetFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button filterApplyButton, @NonNull RecyclerView filterList,
      @NonNull Button filterResetButton, @NonNull TextView filterTitle) {
    this.rootView = rootView;
    this.filterApplyButton = filterApplyButton;
    this.filterList = filterList;
    this.filterResetButton = filterResetButton;
    this.filterTitle = filterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so no container's layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetFilterBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found
    int id;
    // Four lookups in declaration order: apply button, list, reset button, title. A break leaves
    // id on the first child not found, which the throw below names.
    missingId: {
      id = R.id.filter_apply_button;
      Button filterApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (filterApplyButton == null) {
        break missingId;
      }

      id = R.id.filter_list;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.filter_reset_button;
      Button filterResetButton = ViewBindings.findChildViewById(rootView, id);
      if (filterResetButton == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      return new FragmentBottomSheetFilterBinding((LinearLayout) rootView, filterApplyButton,
          filterList, filterResetButton, filterTitle);
    }
    // This is an unchecked exception, so a layout missing one of these ids fails at bind time
    // instead of later when the field is used.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
