/*
 * Wraps a layout made of a single RecyclerView for the photo list, so photoList and the root are
 * one object. inflate creates R.layout.partial_photo_gallery, and bind takes the root as the list
 * without any lookup.
 */
package melvetix.android.ui.photogallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import melvetix.android.ui.photogallery.R;

public final class PartialPhotoGalleryBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView photoList;

  private PartialPhotoGalleryBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView photoList) {
    this.rootView = rootView;
    this.photoList = photoList;
  }

  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.partial_photo_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialPhotoGalleryBinding bind(@NonNull View rootView) {
    // An explicit runtime check, since the annotation does not stop a null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView photoList = (RecyclerView) rootView;

    return new PartialPhotoGalleryBinding((RecyclerView) rootView, photoList);
  }
}
