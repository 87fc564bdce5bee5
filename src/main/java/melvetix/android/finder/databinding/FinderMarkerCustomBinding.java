/*
 * Binds the finder_marker_custom layout, a FrameLayout root with an ImageView child, and exposes
 * the root twice: privately through getRoot and publicly as customMarkerView. bind takes the root
 * as the marker view with no lookup, then requires location_image by id and throws naming it if it
 * is absent. The inflate overloads build the tree and delegate to bind.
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

public final class FinderMarkerCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root view, set by bind's cast rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout customMarkerView;

  @NonNull
  public final ImageView locationImage;

  private FinderMarkerCustomBinding(@NonNull FrameLayout rootView,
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
  public static FinderMarkerCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinderMarkerCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; attaching happens after inflation
    // and only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.finder_marker_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinderMarkerCustomBinding bind(@NonNull View rootView) {
    // The root view is itself the custom marker view.
    FrameLayout customMarkerView = (FrameLayout) rootView;

    // Only location_image needs a lookup, so on failure id always names that view.
    int id;
    missingId: {
      id = R.id.location_image;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      return new FinderMarkerCustomBinding((FrameLayout) rootView, customMarkerView, locationImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
