/*
 * Binds a filter group header row from viewholder_botanic_bottom_sheet_filter_group: an expand
 * indicator image, a subtitle and a title, all under a LinearLayout root. Inflation goes through
 * bind, which resolves the children in the order expand indicator, subtitle, title, then casts the
 * root. A missing child stops the lookups at the first gap and throws a NullPointerException whose
 * message holds the full resource name of that ID.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.R;

public final class ViewholderBotanicBottomSheetFilterGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterExpandIndicator;

  @NonNull
  public final TextView filterGroupSubtitle;

  @NonNull
  public final TextView filterGroupTitle;

  private ViewholderBotanicBottomSheetFilterGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterExpandIndicator, @NonNull TextView filterGroupSubtitle,
      @NonNull TextView filterGroupTitle) {
    this.rootView = rootView;
    this.filterExpandIndicator = filterExpandIndicator;
    this.filterGroupSubtitle = filterGroupSubtitle;
    this.filterGroupTitle = filterGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBotanicBottomSheetFilterGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the row is returned detached and the
    // caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBotanicBottomSheetFilterGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_botanic_bottom_sheet_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBotanicBottomSheetFilterGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_expand_indicator;
      ImageView filterExpandIndicator = ViewBindings.findChildViewById(rootView, id);
      if (filterExpandIndicator == null) {
        break missingId;
      }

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

      // The root cast comes after all lookups, so a root of the wrong type surfaces only once
      // every child has been found.
      return new ViewholderBotanicBottomSheetFilterGroupBinding((LinearLayout) rootView,
          filterExpandIndicator, filterGroupSubtitle, filterGroupTitle);
    }
    // Reached only through a break, at which point id holds the last assignment made. For example,
    // with the subtitle missing it is R.id.filter_group_subtitle, and getResourceName turns it
    // into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
