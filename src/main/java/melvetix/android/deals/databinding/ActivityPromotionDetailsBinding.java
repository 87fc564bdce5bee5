/*
 * Wraps the activity_promotion_details layout, whose root is a LinearLayout. inflate builds the
 * tree, then bind looks up the RecyclerView and BotanicToolBar children by id and throws at once
 * if either one is absent. Callers reach both children through the public final fields and reach
 * the root through getRoot or getRoot_2.
 */
package melvetix.android.deals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import melvetix.android.deals.R;
import melvetix.android.ui.common.BotanicToolBar;

public final class ActivityPromotionDetailsBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final BotanicToolBar toolbar;

  public View getRoot() {
    return getRoot_2();
  }

  private ActivityPromotionDetailsBinding(LinearLayout rootView, RecyclerView recyclerView,
      BotanicToolBar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public LinearLayout getRoot_2() {
    return rootView;
  }

  public static ActivityPromotionDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPromotionDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false means a non-null parent only supplies layout parameters.
    // Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_promotion_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPromotionDetailsBinding bind(View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves it on the first missing view. For
    // example, if recycler_view is found but toolbar is not, id is R.id.toolbar.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BotanicToolBar toolbar = (BotanicToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      return new ActivityPromotionDetailsBinding((LinearLayout) rootView, recyclerView, toolbar);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
