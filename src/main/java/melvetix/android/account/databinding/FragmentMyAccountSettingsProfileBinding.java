/*
 * Binds the profile-settings layout. inflate loads it and passes the root to bind, which fetches
 * six children by ID in a fixed order and wraps three included sub-layouts in their own binding
 * classes. The email, name and phone fields share the text-input binding, and the date-of-birth
 * entry uses the button-input binding, so each nested object exposes its own children. bind stops
 * at the first missing view and throws, naming that ID, so either every field is set or no object
 * exists.
 */
package melvetix.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.account.R;

public final class FragmentMyAccountSettingsProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; the root must be a LinearLayout or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView dangerZone;

  @NonNull
  public final MyAccountSettingsButtonInputBinding dobButtonLayout;

  @NonNull
  public final MyAccountSettingsTextInputBinding emailInputLayout;

  @NonNull
  public final MyAccountSettingsTextInputBinding nameInputLayout;

  @NonNull
  public final MyAccountSettingsTextInputBinding phoneInputLayout;

  @NonNull
  public final CheckBox phoneLegalCheckbox;

  private FragmentMyAccountSettingsProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView dangerZone, @NonNull MyAccountSettingsButtonInputBinding dobButtonLayout,
      @NonNull MyAccountSettingsTextInputBinding emailInputLayout,
      @NonNull MyAccountSettingsTextInputBinding nameInputLayout,
      @NonNull MyAccountSettingsTextInputBinding phoneInputLayout,
      @NonNull CheckBox phoneLegalCheckbox) {
    this.rootView = rootView;
    this.dangerZone = dangerZone;
    this.dobButtonLayout = dobButtonLayout;
    this.emailInputLayout = emailInputLayout;
    this.nameInputLayout = nameInputLayout;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneLegalCheckbox = phoneLegalCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountSettingsProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountSettingsProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params. The root is
    // added here when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_account_settings_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountSettingsProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.danger_zone;
      // Kept as a raw ComposeView; this binding sets no content on it.
      ComposeView dangerZone = ViewBindings.findChildViewById(rootView, id);
      if (dangerZone == null) {
        break missingId;
      }

      id = R.id.dob_button_layout;
      View dobButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobButtonLayout == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and throws its own exception
      // naming button or label, so that failure does not pass through the missingId block below.
      MyAccountSettingsButtonInputBinding binding_dobButtonLayout = MyAccountSettingsButtonInputBinding.bind(dobButtonLayout);

      id = R.id.email_input_layout;
      View emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }
      // Each of the three text inputs is a separate MyAccountSettingsTextInputBinding bound to its
      // own included root, so their identically named text_input children are each looked up only
      // within their own include.
      MyAccountSettingsTextInputBinding binding_emailInputLayout = MyAccountSettingsTextInputBinding.bind(emailInputLayout);

      id = R.id.name_input_layout;
      View nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }
      MyAccountSettingsTextInputBinding binding_nameInputLayout = MyAccountSettingsTextInputBinding.bind(nameInputLayout);

      id = R.id.phone_input_layout;
      View phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }
      MyAccountSettingsTextInputBinding binding_phoneInputLayout = MyAccountSettingsTextInputBinding.bind(phoneInputLayout);

      id = R.id.phone_legal_checkbox;
      CheckBox phoneLegalCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (phoneLegalCheckbox == null) {
        break missingId;
      }

      return new FragmentMyAccountSettingsProfileBinding((LinearLayout) rootView, dangerZone,
          binding_dobButtonLayout, binding_emailInputLayout, binding_nameInputLayout,
          binding_phoneInputLayout, phoneLegalCheckbox);
    }
    // Reached only through a break. Because id is reassigned before every lookup, it still holds
    // the ID that failed; for example, it is phone_legal_checkbox when only the checkbox is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
