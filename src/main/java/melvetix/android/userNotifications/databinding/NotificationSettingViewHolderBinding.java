/*
 * Binds the notification-setting card layout to typed view fields. Both inflate overloads inflate
 * the layout without attaching it, add it to the parent only when asked, and hand the root to
 * bind. bind looks up each required child by id in a fixed order and throws a NullPointerException
 * naming the first one that is absent. The root view is a MaterialCardView and is exposed both
 * through getRoot and as cardView.
 */
package melvetix.android.userNotifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import melvetix.android.userNotifications.R;

public final class NotificationSettingViewHolderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchMaterial toggle;

  @NonNull
  public final ViewSwitcher toggleViewSwitcher;

  private NotificationSettingViewHolderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView description,
      @NonNull TextView title, @NonNull SwitchMaterial toggle,
      @NonNull ViewSwitcher toggleViewSwitcher) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.description = description;
    this.title = title;
    this.toggle = toggle;
    this.toggleViewSwitcher = toggleViewSwitcher;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater has no container from which to build
    // the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added by hand afterwards, so passing
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.notification_setting_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingViewHolderBinding bind(@NonNull View rootView) {
    // The root itself is the card, so rootView must be a MaterialCardView or this cast throws
    // ClassCastException before any lookup.
    MaterialCardView cardView = (MaterialCardView) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toggle_view_switcher;
      ViewSwitcher toggleViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (toggleViewSwitcher == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the same card object fills both rootView and
      // cardView.
      return new NotificationSettingViewHolderBinding((MaterialCardView) rootView, cardView,
          description, title, toggle, toggleViewSwitcher);
    }
    // The numeric id is turned into its resource name for the message; for example, a layout
    // lacking both toggle and toggle_view_switcher reports toggle, because the block is left at
    // that check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
