/*
 * Binds the user-notification row layout, rooted in a ConstraintLayout, to typed view fields.
 * inflate inflates the layout detached, adds it to the parent only when asked, and passes the root
 * to bind. bind finds image_view, text, timestamp and title in that order, stops at the first one
 * missing and throws a NullPointerException with its resource name.
 */
package melvetix.android.userNotifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.RemoteImageView;
import melvetix.android.userNotifications.R;

public final class UserNotificationViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RemoteImageView imageView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView title;

  private UserNotificationViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemoteImageView imageView, @NonNull TextView text, @NonNull TextView timestamp,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.text = text;
    this.timestamp = timestamp;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNotificationViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNotificationViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached afterwards through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.user_notification_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNotificationViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_view;
      // The image view is looked up first, so a layout missing several views reports image_view
      // before any of the TextViews.
      RemoteImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every child is found, so a root of another
      // type passes the lookups and then fails here with ClassCastException.
      return new UserNotificationViewHolderBinding((ConstraintLayout) rootView, imageView, text,
          timestamp, title);
    }
    // getResourceName throws Resources.NotFoundException if the id is not a known resource;
    // otherwise the message carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
