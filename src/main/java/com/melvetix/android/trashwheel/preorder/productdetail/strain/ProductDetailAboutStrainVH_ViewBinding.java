/*
 * Attaches and releases the four view fields of the strain summary holder. The constructor
 * resolves each id in source and fails if a view is absent or of the wrong type. unbind clears
 * target first and then every field, so only the first unbind per binding succeeds.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.strain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class ProductDetailAboutStrainVH_ViewBinding implements Unbinder {
  private ProductDetailAboutStrainVH target;

  @UiThread
  public ProductDetailAboutStrainVH_ViewBinding(ProductDetailAboutStrainVH target, View source) {
    this.target = target;

    // The message argument names the holder field, so a lookup failure points at the field that
    // was being bound.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTextView'", TextView.class);
    target.strainSymbolView = Utils.findRequiredViewAsType(source, R.id.strain_symbol, "field 'strainSymbolView'", TextView.class);
    target.ratingsReviewsTextView = Utils.findRequiredViewAsType(source, R.id.ratings_reviews, "field 'ratingsReviewsTextView'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailAboutStrainVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.strainSymbolView = null;
    target.ratingsReviewsTextView = null;
    target.ratingBar = null;
  }
}
