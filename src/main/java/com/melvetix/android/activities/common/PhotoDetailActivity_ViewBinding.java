/*
 * Connects the activity's view fields to views in its layout and releases them again. The
 * constructor looks up each view by ID and casts it to the field's type. unbind clears the same
 * fields, so the activity no longer holds the views.
 */
package com.melvetix.android.activities.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
  private PhotoDetailActivity target;

  @UiThread
  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type; the string
    // names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.photo_detail, "field 'mImageView'", PhotoView.class);
    target.mReviewItemContent = Utils.findRequiredViewAsType(source, R.id.review_item_content, "field 'mReviewItemContent'", RelativeLayout.class);
    target.mReviewItemAvatar = Utils.findRequiredViewAsType(source, R.id.review_item_avatar, "field 'mReviewItemAvatar'", ImageView.class);
    target.mReviewItemUsername = Utils.findRequiredViewAsType(source, R.id.review_item_username, "field 'mReviewItemUsername'", TextView.class);
    target.mReviewItemBody = Utils.findRequiredViewAsType(source, R.id.review_item_body, "field 'mReviewItemBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoDetailActivity target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mImageView = null;
    target.mReviewItemContent = null;
    target.mReviewItemAvatar = null;
    target.mReviewItemUsername = null;
    target.mReviewItemBody = null;
  }
}
