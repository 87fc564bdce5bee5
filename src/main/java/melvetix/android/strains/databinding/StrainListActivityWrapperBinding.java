/*
 * Binds the strain_list_activity_wrapper layout, whose root FrameLayout is also the fragment
 * container, so bind checks only for a null root before casting it.
 */
package melvetix.android.strains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import melvetix.android.strains.R;

public final class StrainListActivityWrapperBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout strainListFragmentContainer;

  private StrainListActivityWrapperBinding(FrameLayout rootView,
      FrameLayout strainListFragmentContainer) {
    this.rootView = rootView;
    this.strainListFragmentContainer = strainListFragmentContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static StrainListActivityWrapperBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StrainListActivityWrapperBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.strain_list_activity_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StrainListActivityWrapperBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so both fields hold the same FrameLayout; any other root
    // type throws ClassCastException here.
    FrameLayout strainListFragmentContainer = (FrameLayout) rootView;

    return new StrainListActivityWrapperBinding((FrameLayout) rootView,
        strainListFragmentContainer);
  }
}
