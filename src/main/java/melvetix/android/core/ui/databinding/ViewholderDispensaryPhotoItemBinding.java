/*
 * Binds the dispensary photo item layout, a FrameLayout wrapping a single RemoteImageView, so
 * callers get the image view without their own lookup. Both inflate overloads end in bind, which
 * throws a NullPointerException naming the id when the image child is absent.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.R;
import melvetix.android.core.ui.RemoteImageView;

public final class ViewholderDispensaryPhotoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RemoteImageView image;

  private ViewholderDispensaryPhotoItemBinding(@NonNull FrameLayout rootView,
      @NonNull RemoteImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDispensaryPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDispensaryPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root itself is returned and bound. When attachToParent is
    // true, parent must be non-null because it is used directly.
    View root = inflater.inflate(R.layout.viewholder_dispensary_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDispensaryPhotoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.image;
      RemoteImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only after the image lookup succeeded; the cast requires the layout root to be a
      // FrameLayout.
      return new ViewholderDispensaryPhotoItemBinding((FrameLayout) rootView, image);
    }
    // Reached only through the break, where id is still R.id.image, so the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
