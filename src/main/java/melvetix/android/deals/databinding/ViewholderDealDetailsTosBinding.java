/*
 * Wraps the viewholder_deal_details_tos layout, whose root is itself a TextView. For that reason
 * there is no child lookup: bind checks only for null and then wraps the view.
 */
package melvetix.android.deals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import melvetix.android.deals.R;

public final class ViewholderDealDetailsTosBinding {
  private final TextView rootView;

  /**
   * The same object as rootView. It is exposed under this name so callers can set the terms text
   * directly.
   */
  public final TextView dealDetailsTos;

  public View getRoot() {
    return getRoot_2();
  }

  private ViewholderDealDetailsTosBinding(TextView rootView, TextView dealDetailsTos) {
    this.rootView = rootView;
    this.dealDetailsTos = dealDetailsTos;
  }

  public TextView getRoot_2() {
    return rootView;
  }

  public static ViewholderDealDetailsTosBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView throws NullPointerException.
   */
  public static ViewholderDealDetailsTosBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_deal_details_tos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewholderDealDetailsTosBinding bind(View rootView) {
    if (rootView != null) {
      // A root that is not a TextView throws ClassCastException. The view is then passed as both
      // the root and the dealDetailsTos field.
      TextView view = (TextView) rootView;
      return new ViewholderDealDetailsTosBinding(view, view);
    } else {
      throw new NullPointerException("rootView");
    }
  }
}
