/*
 * Wraps the deal_category_filter_view_holder layout: a LinearLayout root holding a
 * ShapeableImageView and a TextView for a category's image and name. inflate builds the tree and
 * hands it to bind. bind resolves both children by id and builds the wrapper only when both are
 * present.
 */
package melvetix.android.deals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import melvetix.android.deals.R;

public final class DealCategoryFilterViewHolderBinding {
  private final LinearLayout rootView;

  public final ShapeableImageView dealCategoryImage;

  public final TextView dealCategoryName;

  public View getRoot() {
    return getRoot_2();
  }

  private DealCategoryFilterViewHolderBinding(LinearLayout rootView,
      ShapeableImageView dealCategoryImage, TextView dealCategoryName) {
    this.rootView = rootView;
    this.dealCategoryImage = dealCategoryImage;
    this.dealCategoryName = dealCategoryName;
  }

  public LinearLayout getRoot_2() {
    return rootView;
  }

  /**
   * With no parent there are no parent layout parameters and nothing is attached.
   */
  public static DealCategoryFilterViewHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DealCategoryFilterViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deal_category_filter_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DealCategoryFilterViewHolderBinding bind(View rootView) {
    int id;
    // The lookups run in a fixed order: image first, then name. Whichever is missing first decides
    // the id reported below. If both are missing, only deal_category_image is named.
    missingId: {
      id = R.id.deal_category_image;
      ShapeableImageView dealCategoryImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (dealCategoryImage == null) {
        break missingId;
      }

      id = R.id.deal_category_name;
      TextView dealCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealCategoryName == null) {
        break missingId;
      }
      // The root cast assumes a LinearLayout; any other root type throws ClassCastException.
      return new DealCategoryFilterViewHolderBinding((LinearLayout) rootView, dealCategoryImage, dealCategoryName);
    }
    // This is reached only by a break. At that point id is the lookup that returned null.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
