/*
 * Binds the strain_hub_fragment layout, whose root is itself the LoadingLayout, so bind needs no
 * child lookup and only checks for null before casting.
 */
package melvetix.android.strains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import melvetix.android.core.ui.LoadingLayout;
import melvetix.android.strains.R;

public final class StrainHubFragmentBinding implements ViewBinding {
  private final LoadingLayout rootView;

  public final LoadingLayout loadingLayout;

  private StrainHubFragmentBinding(LoadingLayout rootView, LoadingLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  public LoadingLayout getRoot() {
    return rootView;
  }

  public static StrainHubFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StrainHubFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching happens by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.strain_hub_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StrainHubFragmentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the loading layout itself, so both fields end up naming the same object; a root
    // of any other type throws ClassCastException here.
    LoadingLayout loadingLayout = (LoadingLayout) rootView;

    return new StrainHubFragmentBinding((LoadingLayout) rootView, loadingLayout);
  }
}
