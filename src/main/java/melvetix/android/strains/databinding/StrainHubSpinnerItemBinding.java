/*
 * Binds the strain_hub_spinner_item layout, whose root is the single CheckedTextView, so bind only
 * rejects a null root and casts it.
 */
package melvetix.android.strains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.viewbinding.ViewBinding;

import melvetix.android.strains.R;

public final class StrainHubSpinnerItemBinding implements ViewBinding {
  private final CheckedTextView rootView;

  public final CheckedTextView text1;

  private StrainHubSpinnerItemBinding(CheckedTextView rootView, CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  public CheckedTextView getRoot() {
    return rootView;
  }

  public static StrainHubSpinnerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StrainHubSpinnerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout params only; with attachToParent true it must be non-null, since
    // addView is called on it below.
    View root = inflater.inflate(R.layout.strain_hub_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StrainHubSpinnerItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself, so both fields name one object; a root of another type throws
    // ClassCastException here.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new StrainHubSpinnerItemBinding((CheckedTextView) rootView, text1);
  }
}
