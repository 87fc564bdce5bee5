/*
 * Binds the views of one product search result layout: a ConstraintLayout root holding an image
 * view and text views for brand, description and name. inflate builds
 * R.layout.search_product_result_item and passes the inflated root to bind. bind finds the four
 * children by id in a fixed order and returns them together, or throws a NullPointerException
 * naming the first one missing. The fields are final and public, so callers read them directly and
 * getRoot supplies the row's top view.
 */
package melvetix.android.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.RemoteImageView;
import melvetix.android.search.R;

public final class SearchProductResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchProductResultBrandText;

  @NonNull
  public final TextView searchProductResultDescriptionText;

  @NonNull
  public final RemoteImageView searchProductResultImage;

  @NonNull
  public final TextView searchProductResultName;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private SearchProductResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchProductResultBrandText,
      @NonNull TextView searchProductResultDescriptionText,
      @NonNull RemoteImageView searchProductResultImage,
      @NonNull TextView searchProductResultName) {
    this.rootView = rootView;
    this.searchProductResultBrandText = searchProductResultBrandText;
    this.searchProductResultDescriptionText = searchProductResultDescriptionText;
    this.searchProductResultImage = searchProductResultImage;
    this.searchProductResultName = searchProductResultName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchProductResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops any layout_ attributes set on the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchProductResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the new ConstraintLayout even when parent is set, which bind
    // needs; parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.search_product_result_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchProductResultItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The brand text is checked first, so if it and any later view are both absent, the error
      // names search_product_result_brand_text.
      id = R.id.search_product_result_brand_text;
      TextView searchProductResultBrandText = ViewBindings.findChildViewById(rootView, id);
      if (searchProductResultBrandText == null) {
        break missingId;
      }

      id = R.id.search_product_result_description_text;
      TextView searchProductResultDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (searchProductResultDescriptionText == null) {
        break missingId;
      }

      id = R.id.search_product_result_image;
      RemoteImageView searchProductResultImage = ViewBindings.findChildViewById(rootView, id);
      if (searchProductResultImage == null) {
        break missingId;
      }

      id = R.id.search_product_result_name;
      TextView searchProductResultName = ViewBindings.findChildViewById(rootView, id);
      if (searchProductResultName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SearchProductResultItemBinding((ConstraintLayout) rootView,
          searchProductResultBrandText, searchProductResultDescriptionText, searchProductResultImage,
          searchProductResultName);
    }
    // getResourceName turns the last id tried into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
