/*
 * Binds BrandDetailsFragment's annotated view fields to views found by id in the inflated layout,
 * and clears them again. The constructor looks up each id and assigns the result to the fragment,
 * with findRequiredView throwing if an id is missing. unbind nulls the same fields so the fragment
 * holds no views once its view is gone, and it may run only once.
 */
package com.melvetix.android.fragments.Brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class BrandDetailsFragment_ViewBinding implements Unbinder {
  private BrandDetailsFragment target;

  @UiThread
  public BrandDetailsFragment_ViewBinding(BrandDetailsFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent; the AsType
    // variants also check the view's class.
    target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
    target.mHeroImageView = Utils.findRequiredViewAsType(source, R.id.brand_hero_image, "field 'mHeroImageView'", ImageView.class);
    target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.brand_logo_image, "field 'mLogoImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.brand_title_text, "field 'mTitleTextView'", TextView.class);
    target.mBlurbTextView = Utils.findRequiredViewAsType(source, R.id.brand_blurb_text, "field 'mBlurbTextView'", TextView.class);
    target.mProductSectionHeaderTextView = Utils.findRequiredViewAsType(source, R.id.brand_product_section_header_text, "field 'mProductSectionHeaderTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandDetailsFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mLoadingProgressBar = null;
    target.mHeroImageView = null;
    target.mLogoImageView = null;
    target.mTitleTextView = null;
    target.mBlurbTextView = null;
    target.mProductSectionHeaderTextView = null;
  }
}
