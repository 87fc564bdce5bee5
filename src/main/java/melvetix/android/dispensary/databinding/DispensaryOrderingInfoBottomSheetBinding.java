/*
 * Binds the ordering info bottom sheet layout, whose whole content is one TextView root. With no
 * child views to look up, the binding only gives typed access to that root. Both inflate overloads
 * end in bind.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melvetix.android.dispensary.R;

public final class DispensaryOrderingInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DispensaryOrderingInfoBottomSheetBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DispensaryOrderingInfoBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispensaryOrderingInfoBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dispensary_ordering_info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispensaryOrderingInfoBottomSheetBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at runtime, so this check gives a null argument a named
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here.
    return new DispensaryOrderingInfoBottomSheetBinding((TextView) rootView);
  }
}
