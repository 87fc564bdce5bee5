/*
 * Wraps the dispensary card layout, whose root is itself a DispensaryCardView, so the binding's
 * root and its single field are the same object. inflate creates the view without attaching it and
 * adds it to the parent only on request.
 */
package melvetix.android.ui.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import melvetix.android.ui.dispensary.DispensaryCardView;
import melvetix.android.ui.dispensary.R;

public final class ViewholderDispensaryCardBinding {
  private final DispensaryCardView rootView;

  public final DispensaryCardView dispensaryCardView;

  private ViewholderDispensaryCardBinding(DispensaryCardView rootView,
      DispensaryCardView dispensaryCardView) {
    this.rootView = rootView;
    this.dispensaryCardView = dispensaryCardView;
  }

  public DispensaryCardView getRoot() {
    return rootView;
  }

  public static ViewholderDispensaryCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewholderDispensaryCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.viewholder_dispensary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewholderDispensaryCardBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, which throws ClassCastException if the view is not a
    // DispensaryCardView.
    DispensaryCardView dispensaryCardView = (DispensaryCardView) rootView;

    return new ViewholderDispensaryCardBinding((DispensaryCardView) rootView, dispensaryCardView);
  }
}
