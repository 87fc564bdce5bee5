/*
 * Binds the loading partial layout, a lone ProgressBar root that callers reach as either getRoot
 * or loadingView. inflate creates the view unattached and adds it to the parent when asked. bind
 * then casts the root after a null check.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melvetix.android.core.ui.R;

public final class PartialLoadingBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar loadingView;

  private PartialLoadingBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it is only dereferenced below when attachToParent is true.
    View root = inflater.inflate(R.layout.partial_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loadingView and rootView are the same ProgressBar; a root of any other type throws a
    // ClassCastException.
    ProgressBar loadingView = (ProgressBar) rootView;
    return new PartialLoadingBinding((ProgressBar) rootView, loadingView);
  }
}
