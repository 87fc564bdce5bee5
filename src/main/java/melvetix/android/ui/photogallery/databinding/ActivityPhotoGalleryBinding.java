/*
 * Holds typed references to the photo-gallery screen: a LinearLayout root containing a
 * LoadingLayout and a BotanicToolBar. The inflate overloads create R.layout.activity_photo_gallery
 * and route it through bind. bind searches for the loading layout first and then the toolbar, and
 * builds the binding only when both exist.
 */
package melvetix.android.ui.photogallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.LoadingLayout;
import melvetix.android.ui.common.BotanicToolBar;
import melvetix.android.ui.photogallery.R;

public final class ActivityPhotoGalleryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final BotanicToolBar toolbar;

  private ActivityPhotoGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull BotanicToolBar toolbar) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so parent only contributes layout params. The explicit addView
    // below then attaches the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every lookup, so on a break it holds the first missing view. If
    // loading_layout is absent, the toolbar is never searched.
    missingId: {
      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BotanicToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPhotoGalleryBinding((LinearLayout) rootView, loadingLayout, toolbar);
    }
    // Converts the id to its resource name so the exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
