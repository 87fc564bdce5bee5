/*
 * Wraps the photo URL list for one photo strip row and defines its diff rules.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.photos;

import android.support.annotation.NonNull;

import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import java.util.List;

public class PhotosVM implements MappingAdapter.MappingModel<PhotosVM> {
  private List<String> photos;

  public PhotosVM(List<String> photos) {
    this.photos = photos;
  }

  public List<String> getPhotos() {
    return photos;
  }

  @Override
  public boolean areItemsTheSame(@NonNull PhotosVM other) {
    // List equality compares element by element, so any changed, added or removed URL makes it a
    // different item. Because contents always count as the same, such a row is removed and
    // reinserted rather than redrawn.
    return photos.equals(other.photos);
  }

  @Override
  public boolean areContentsTheSame(@NonNull PhotosVM other) {
    return true;
  }
}
