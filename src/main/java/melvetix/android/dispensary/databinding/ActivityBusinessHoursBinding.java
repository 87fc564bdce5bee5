/*
 * Wraps the business hours layout, whose root is a LinearLayout, and exposes its ComposeView and
 * BotanicToolBar children as final fields. Both inflate overloads end in bind, and bind can also
 * be called directly on an existing view tree. bind looks up each child by id in a fixed order. It
 * either builds a binding holding every view or throws a NullPointerException that names the first
 * id it could not find.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.dispensary.R;
import melvetix.android.ui.common.BotanicToolBar;

public final class ActivityBusinessHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final BotanicToolBar toolbar;

  private ActivityBusinessHoursBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull BotanicToolBar toolbar) {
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
  public static ActivityBusinessHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root whose layout attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout params be created from parent without
    // attaching it; attaching is done separately below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_business_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessHoursBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // compose_view is checked before toolbar, so if both are absent only compose_view is
      // reported.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BotanicToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBusinessHoursBinding((LinearLayout) rootView, composeView, toolbar);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
