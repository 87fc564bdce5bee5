/*
 * Looks up the PhotoView in an inflated layout for a ZoomableImageFragment and clears it on
 * unbind; a second unbind throws because target is already null.
 */
package com.melvetix.android.fragments.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

import uk.co.senab.photoview.PhotoView;

public class ZoomableImageFragment_ViewBinding implements Unbinder {
  private ZoomableImageFragment target;

  @UiThread
  public ZoomableImageFragment_ViewBinding(ZoomableImageFragment target, View source) {
    this.target = target;

    // Required lookup: a missing id, or a view that is not a PhotoView, fails here with an error
    // naming the field.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mPhotoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoomableImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
  }
}
