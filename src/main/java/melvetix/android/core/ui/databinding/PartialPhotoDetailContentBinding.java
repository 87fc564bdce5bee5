/*
 * Holds typed references to the views of the partial_photo_detail_content layout: a photo view, a
 * metadata row with date and owner text, and a toolbar. Both inflate overloads build the layout
 * and pass its root to bind. bind casts the root to FrameLayout and resolves each child by
 * resource ID in a fixed order. The first child that is not found ends construction with a
 * NullPointerException naming that ID, so every field of a returned binding is filled.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import melvetix.android.core.ui.R;
import melvetix.android.core.ui.image.RemotePhotoView;

public final class PartialPhotoDetailContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root: bind fills it from the cast root view rather than from a child
   * lookup.
   */
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final RemotePhotoView imageview;

  @NonNull
  public final LinearLayout metadata;

  @NonNull
  public final TextView metadataDate;

  @NonNull
  public final TextView metadataOwner;

  @NonNull
  public final MaterialToolbar toolbar;

  private PartialPhotoDetailContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentView, @NonNull RemotePhotoView imageview,
      @NonNull LinearLayout metadata, @NonNull TextView metadataDate,
      @NonNull TextView metadataOwner, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imageview = imageview;
    this.metadata = metadata;
    this.metadataDate = metadataDate;
    this.metadataOwner = metadataOwner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialPhotoDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialPhotoDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent, when given, only supplies layout parameters.
    // Attaching happens separately below, so the row's root is what gets bound rather than the
    // parent. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.partial_photo_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialPhotoDetailContentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the constructor and lands on the throw below, with id still
    // holding the lookup that failed. For example, a layout lacking metadata_owner breaks with id
    // equal to R.id.metadata_owner even though imageview, metadata and metadata_date were found.
    missingId: {
      FrameLayout contentView = (FrameLayout) rootView;

      id = R.id.imageview;
      RemotePhotoView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.metadata;
      LinearLayout metadata = ViewBindings.findChildViewById(rootView, id);
      if (metadata == null) {
        break missingId;
      }

      id = R.id.metadata_date;
      TextView metadataDate = ViewBindings.findChildViewById(rootView, id);
      if (metadataDate == null) {
        break missingId;
      }

      id = R.id.metadata_owner;
      TextView metadataOwner = ViewBindings.findChildViewById(rootView, id);
      if (metadataOwner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PartialPhotoDetailContentBinding((FrameLayout) rootView, contentView, imageview,
          metadata, metadataDate, metadataOwner, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
