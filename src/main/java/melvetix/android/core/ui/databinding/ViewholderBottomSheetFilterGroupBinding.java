/*
 * Wraps the inflated filter-group row layout, a ConstraintLayout holding a title and a subtitle
 * TextView, and exposes both as fields. Both inflate overloads inflate the layout unattached, add
 * it to the parent only when asked, then hand the root to bind. bind looks up each required child
 * and fails fast when one is absent.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.R;

public final class ViewholderBottomSheetFilterGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterGroupSubtitle;

  @NonNull
  public final TextView filterGroupTitle;

  private ViewholderBottomSheetFilterGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterGroupSubtitle, @NonNull TextView filterGroupTitle) {
    this.rootView = rootView;
    this.filterGroupSubtitle = filterGroupSubtitle;
    this.filterGroupTitle = filterGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBottomSheetFilterGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBottomSheetFilterGroupBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false so the row root, not the parent, is returned and bound, and
    // attaching is done by hand below. A true attachToParent therefore needs a non-null parent, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.viewholder_bottom_sheet_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBottomSheetFilterGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The labeled block lets either failed lookup jump past the constructor to the shared error
    // path, with id still holding the id that failed. For example, a missing title leaves id as
    // R.id.filter_group_title, so the message ends in a resource name of the form
    // package:id/filter_group_title.
    missingId: {
      id = R.id.filter_group_subtitle;
      TextView filterGroupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (filterGroupSubtitle == null) {
        break missingId;
      }

      id = R.id.filter_group_title;
      TextView filterGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterGroupTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewholderBottomSheetFilterGroupBinding((ConstraintLayout) rootView,
          filterGroupSubtitle, filterGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
