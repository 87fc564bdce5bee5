/*
 * Binds the botanic filter bottom-sheet layout to typed fields: a LinearLayout with an apply
 * button, a RecyclerView list and a toolbar. Inflating goes through bind, which resolves the three
 * children by id in a fixed order and throws on the first one absent, so a returned binding always
 * has every field set.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import melvetix.android.core.ui.R;

public final class FragmentBotanicBottomSheetFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton filterApplyButton;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentBotanicBottomSheetFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton filterApplyButton, @NonNull RecyclerView filterList,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.filterApplyButton = filterApplyButton;
    this.filterList = filterList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBotanicBottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBotanicBottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; the optional
    // addView below does the attaching, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_botanic_bottom_sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBotanicBottomSheetFilterBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found
    int id;
    // Lookups run apply button, list, toolbar. If, for example, both the list and the toolbar are
    // missing, id is left at filter_list and only that name appears in the exception.
    missingId: {
      id = R.id.filter_apply_button;
      MaterialButton filterApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (filterApplyButton == null) {
        break missingId;
      }

      id = R.id.filter_list;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new FragmentBotanicBottomSheetFilterBinding((LinearLayout) rootView, filterApplyButton,
          filterList, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
