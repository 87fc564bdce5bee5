/*
 * Wraps the viewholder_dispensary_details_related_deals layout, whose root is itself a
 * RecyclerView. bind therefore has no child lookup: it rejects a null root, casts it, and exposes
 * the same list both as the root and as relatedDeals.
 */
package melvetix.android.deals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import melvetix.android.deals.R;

public final class ViewholderDispensaryDetailsRelatedDealsBinding {
  private final RecyclerView rootView;

  /**
   * The same object as rootView, so adapter and layout changes made through this field affect the
   * root view.
   */
  public final RecyclerView relatedDeals;

  public View getRoot() {
    return getRoot_2();
  }

  private ViewholderDispensaryDetailsRelatedDealsBinding(RecyclerView rootView,
      RecyclerView relatedDeals) {
    this.rootView = rootView;
    this.relatedDeals = relatedDeals;
  }

  public RecyclerView getRoot_2() {
    return rootView;
  }

  public static ViewholderDispensaryDetailsRelatedDealsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false means the parent only supplies layout parameters. When
   * attachToParent is true, addView needs a non-null parent.
   */
  public static ViewholderDispensaryDetailsRelatedDealsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_dispensary_details_related_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewholderDispensaryDetailsRelatedDealsBinding bind(View rootView) {
    if (rootView != null) {
      // A root of any other type throws ClassCastException here. A null root is handled by the
      // NullPointerException in the else branch.
      RecyclerView view = (RecyclerView) rootView;
      return new ViewholderDispensaryDetailsRelatedDealsBinding(view, view);
    } else {
      throw new NullPointerException("rootView");
    }
  }
}
