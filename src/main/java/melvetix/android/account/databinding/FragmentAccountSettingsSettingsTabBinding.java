/*
 * Binds the settings-tab layout to typed fields. inflate loads the layout resource and hands its
 * root to bind, which looks up two Switch children by ID and builds a holder whose fields are all
 * fixed at construction. Callers reach the root through getRoot and the switches through public
 * final fields. A missing child makes bind throw instead of returning a partly filled object.
 */
package melvetix.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.account.R;

public final class FragmentAccountSettingsSettingsTabBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout so getRoot can return that type; bind casts the root, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch dealNotificationsSwitch;

  @NonNull
  public final Switch emailUpdatesSwitch;

  private FragmentAccountSettingsSettingsTabBinding(@NonNull LinearLayout rootView,
      @NonNull Switch dealNotificationsSwitch, @NonNull Switch emailUpdatesSwitch) {
    this.rootView = rootView;
    this.dealNotificationsSwitch = dealNotificationsSwitch;
    this.emailUpdatesSwitch = emailUpdatesSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsSettingsTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsSettingsTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params. Attaching is
    // done below and only when attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_account_settings_settings_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsSettingsTabBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so if both switches are absent the message names
      // deal_notifications_switch.
      id = R.id.deal_notifications_switch;
      Switch dealNotificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dealNotificationsSwitch == null) {
        break missingId;
      }

      id = R.id.email_updates_switch;
      Switch emailUpdatesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailUpdatesSwitch == null) {
        break missingId;
      }

      return new FragmentAccountSettingsSettingsTabBinding((LinearLayout) rootView,
          dealNotificationsSwitch, emailUpdatesSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
