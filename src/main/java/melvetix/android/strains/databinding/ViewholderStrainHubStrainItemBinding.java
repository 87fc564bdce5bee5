/*
 * Binds the viewholder_strain_hub_strain_item layout, whose root is a single ComposeView, so bind
 * has no children to look up and checks only for a null root.
 */
package melvetix.android.strains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import melvetix.android.strains.R;

public final class ViewholderStrainHubStrainItemBinding implements ViewBinding {
  private final ComposeView rootView;

  public final ComposeView composeView;

  private ViewholderStrainHubStrainItemBinding(ComposeView rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public ComposeView getRoot() {
    return rootView;
  }

  public static ViewholderStrainHubStrainItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewholderStrainHubStrainItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null, since
    // addView is called on it next.
    View root = inflater.inflate(R.layout.viewholder_strain_hub_strain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewholderStrainHubStrainItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // composeView is the root itself, so both fields hold one object; a root that is not a
    // ComposeView throws ClassCastException here.
    ComposeView composeView = (ComposeView) rootView;

    return new ViewholderStrainHubStrainItemBinding((ComposeView) rootView, composeView);
  }
}
