/*
 * Binds PhotoGalleryFragment's loading, content, grid, empty-text and add-photo views from the
 * source layout, and wires the add-photo button to onAddPhoto through a debouncing click listener.
 * unbind, which runs once after the constructor, nulls those fields and removes the listener, and
 * a second call throws IllegalStateException.
 */
package com.melvetix.android.fragments.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.melvetix.android.R;

public class PhotoGalleryFragment_ViewBinding implements Unbinder {
  private PhotoGalleryFragment target;

  /**
   * Kept only so unbind can remove the add-photo button's listener.
   */
  private View photoGalleryCameraView;

  @UiThread
  public PhotoGalleryFragment_ViewBinding(final PhotoGalleryFragment target, View source) {
    this.target = target;

    View view;
    target.mLoadingProgressBar = Utils.findRequiredView(source, R.id.progress_loading, "field 'mLoadingProgressBar'");
    target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    target.mPhotosGridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'mPhotosGridView'", GridView.class);
    target.mEmptyListView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyListView'", TextView.class);
    // One lookup fills mAddPhotoButton and receives the click listener, and it fails with the
    // given description if the id is absent.
    view = Utils.findRequiredView(source, R.id.photo_gallery_camera_button, "field 'mAddPhotoButton' and method 'onAddPhoto'");
    target.mAddPhotoButton = Utils.castView(view, R.id.photo_gallery_camera_button, "field 'mAddPhotoButton'", FloatingActionButton.class);
    photoGalleryCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddPhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoGalleryFragment target = this.target;
    // The target is nulled right after this check, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingProgressBar = null;
    target.mContentView = null;
    target.mPhotosGridView = null;
    target.mEmptyListView = null;
    target.mAddPhotoButton = null;

    photoGalleryCameraView.setOnClickListener(null);
    photoGalleryCameraView = null;
  }
}
