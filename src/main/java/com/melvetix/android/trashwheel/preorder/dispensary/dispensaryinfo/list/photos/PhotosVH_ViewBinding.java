/*
 * Finds the photo list and the more-photos button inside a PhotosVH's view and assigns them to its
 * fields, which its constructor then uses. unbind sets them back to null and may run only once.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.photos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class PhotosVH_ViewBinding implements Unbinder {
  private PhotosVH target;

  @UiThread
  public PhotosVH_ViewBinding(PhotosVH target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has another type.
    target.photoList = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'photoList'", RecyclerView.class);
    target.morePhotosBtn = Utils.findRequiredViewAsType(source, R.id.more_photos_btn, "field 'morePhotosBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotosVH target = this.target;
    // Reached on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoList = null;
    target.morePhotosBtn = null;
  }
}
