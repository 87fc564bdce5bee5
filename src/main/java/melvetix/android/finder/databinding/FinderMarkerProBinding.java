/*
 * Wraps an inflated marker layout whose root is a FrameLayout and exposes that root and its
 * location image as fields. Callers either go through inflate, which creates the view and hands it
 * to bind, or pass an existing view straight to bind.
 */
package melvetix.android.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.finder.R;

public final class FinderMarkerProBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout customMarkerView;

  @NonNull
  public final ImageView locationImage;

  private FinderMarkerProBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout customMarkerView, @NonNull ImageView locationImage) {
    this.rootView = rootView;
    this.customMarkerView = customMarkerView;
    this.locationImage = locationImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinderMarkerProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinderMarkerProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens below only when asked;
    // parent must then be non-null or addView fails.
    View root = inflater.inflate(R.layout.finder_marker_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinderMarkerProBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as customMarkerView; this cast throws ClassCastException before any
      // lookup if the root is not a FrameLayout.
      FrameLayout customMarkerView = (FrameLayout) rootView;

      id = R.id.location_image;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      return new FinderMarkerProBinding((FrameLayout) rootView, customMarkerView, locationImage);
    }
    // Reached only when the lookup failed; getResourceName turns the stored id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
