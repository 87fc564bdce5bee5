/*
 * Binds a layout with a FrameLayout root holding a RemoteImageView and a TextView, and exposes all
 * three as typed fields. The inflate overloads create the root and hand it to bind, which looks up
 * both children and throws a NullPointerException naming the first missing one.
 */
package melvetix.android.strains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.RemoteImageView;
import melvetix.android.strains.R;

public final class ViewholderStrainPlaylistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RemoteImageView playlistImage;

  @NonNull
  public final TextView playlistName;

  private ViewholderStrainPlaylistBinding(@NonNull FrameLayout rootView,
      @NonNull RemoteImageView playlistImage, @NonNull TextView playlistName) {
    this.rootView = rootView;
    this.playlistImage = playlistImage;
    this.playlistName = playlistName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderStrainPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderStrainPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated view rather than parent, and
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.viewholder_strain_playlist, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderStrainPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block early skips construction and reaches the error path, with id set
    // to the lookup that failed.
    missingId: {
      id = R.id.playlist_image;
      RemoteImageView playlistImage = (RemoteImageView) ViewBindings.findChildViewById(rootView, id);
      if (playlistImage == null) {
        break missingId;
      }

      // The image is checked first, so if both children are missing the error names the image id.
      id = R.id.playlist_name;
      TextView playlistName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playlistName == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root, and any other root type throws
      // ClassCastException.
      return new ViewholderStrainPlaylistBinding((FrameLayout) rootView, playlistImage,
          playlistName);
    }
    // getResourceName converts the failing numeric id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
