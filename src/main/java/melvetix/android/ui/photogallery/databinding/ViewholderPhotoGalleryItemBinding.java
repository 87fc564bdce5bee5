/*
 * Binds a photo-gallery list item: a ConstraintLayout root holding a RemoteImageView. inflate
 * creates R.layout.viewholder_photo_gallery_item and passes the root to bind. bind searches for
 * the image view and throws a NullPointerException naming its id when the view is absent.
 */
package melvetix.android.ui.photogallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.RemoteImageView;
import melvetix.android.ui.photogallery.R;

public final class ViewholderPhotoGalleryItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RemoteImageView image;

  private ViewholderPhotoGalleryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemoteImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPhotoGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPhotoGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, layout params come from it while attachToRoot stays false. attachToParent
    // true adds the view immediately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_photo_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPhotoGalleryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only the image is required, so the block exits only when image cannot be found under
    // rootView, and id then names it.
    missingId: {
      id = R.id.image;
      RemoteImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewholderPhotoGalleryItemBinding((ConstraintLayout) rootView, image);
    }
    // Resolves the id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
