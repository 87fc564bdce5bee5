/*
 * Binds the order_details_activity layout, whose root view is itself a ComposeView, so the binding
 * holds that one view as both root and composeView. inflate inflates the layout without attaching
 * it, adds it to the parent when asked, and hands it to bind.
 */
package melvetix.android.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import melvetix.android.ordering.R;

public final class OrderDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private OrderDetailsActivityBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsActivityBinding bind(@NonNull View rootView) {
    // Explicit null check gives a NullPointerException naming the argument instead of failing
    // later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the ComposeView; a root of another type throws
    // ClassCastException here.
    ComposeView composeView = (ComposeView) rootView;

    return new OrderDetailsActivityBinding((ComposeView) rootView, composeView);
  }
}
