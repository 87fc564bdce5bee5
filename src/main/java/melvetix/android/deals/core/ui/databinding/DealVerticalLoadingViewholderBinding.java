/*
 * Wraps the deal_vertical_loading_viewholder layout, whose root is a FrameLayout and which has no
 * child references. inflate builds the view tree and passes it to bind, which wraps it.
 */
package melvetix.android.deals.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import melvetix.android.deals.core.ui.R;

public final class DealVerticalLoadingViewholderBinding {
  private final FrameLayout rootView;

  public View getRoot() {
    // Returns the same FrameLayout as getRoot_2, typed as View.
    return getRoot_2();
  }

  private DealVerticalLoadingViewholderBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  public FrameLayout getRoot_2() {
    return rootView;
  }

  public static DealVerticalLoadingViewholderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DealVerticalLoadingViewholderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false so that attaching happens only through the
    // addView below. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.deal_vertical_loading_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DealVerticalLoadingViewholderBinding bind(View rootView) {
    if (rootView != null) {
      // A root that is not a FrameLayout throws ClassCastException here.
      return new DealVerticalLoadingViewholderBinding((FrameLayout) rootView);
    } else {
      throw new NullPointerException("rootView");
    }
  }
}
