/*
 * Wraps the strain_hub_activity layout, whose root view is itself a LoadingLayout, so callers
 * reach it through a typed field. Instances come only from inflate or bind: inflate builds the
 * view tree and hands it to bind, which casts the root and stores it both as root and as
 * loadingLayout.
 */
package melvetix.android.strains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melvetix.android.core.ui.LoadingLayout;
import melvetix.android.strains.R;

public final class StrainHubActivityBinding implements ViewBinding {
  @NonNull
  private final LoadingLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  private StrainHubActivityBinding(@NonNull LoadingLayout rootView,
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
  public static StrainHubActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrainHubActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, while attaching
    // stays under this method's control.
    View root = inflater.inflate(R.layout.strain_hub_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrainHubActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only bound view, so a root that is not a LoadingLayout fails here with
    // ClassCastException.
    LoadingLayout loadingLayout = (LoadingLayout) rootView;

    return new StrainHubActivityBinding((LoadingLayout) rootView, loadingLayout);
  }
}
