/*
 * Binds a layout whose root view is itself a LoadingLayout, so no child lookup is needed. bind
 * casts the root once and stores the same object both as the root and as loadingLayout. Both
 * inflate overloads end in bind.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melvetix.android.core.ui.LoadingLayout;
import melvetix.android.dispensary.R;

public final class ActivityDispensaryBinding implements ViewBinding {
  @NonNull
  private final LoadingLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  private ActivityDispensaryBinding(@NonNull LoadingLayout rootView,
      @NonNull LoadingLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LoadingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDispensaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDispensaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without being
    // attached; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_dispensary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDispensaryBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check makes a null argument fail with a message
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LoadingLayout fails here with ClassCastException.
    LoadingLayout loadingLayout = (LoadingLayout) rootView;

    return new ActivityDispensaryBinding((LoadingLayout) rootView, loadingLayout);
  }
}
