/*
 * Binds the filter_screen layout by inflating it or taking an existing root, then looking up its
 * ComposeView and Toolbar by id and keeping them with the root LinearLayout; bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package melvetix.android.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.filter.R;

/**
 * A view binding for melvetix.android.filter:layout/filter_screen.
 */
public final class FilterScreenBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final Toolbar toolbar;

  private FilterScreenBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind gets the layout's own root
    // rather than the parent that an attaching inflate returns.
    View root = inflater.inflate(R.layout.filter_screen, parent, false);
    // parent must be non-null when attachToParent is true; the one-argument overload passes null
    // and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterScreenBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the absent view's id,
    // which the code below reports.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new FilterScreenBinding((LinearLayout) rootView, composeView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
