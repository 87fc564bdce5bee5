/*
 * Binds a layout whose root is a Material TextInputLayout holding one TextInputEditText. inflate
 * loads it and bind checks for that single child. Enclosing bindings call bind on an included
 * root, so each instance sees only its own text_input child even when several includes share that
 * ID.
 */
package melvetix.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import melvetix.android.account.R;

public final class MyAccountSettingsTextInputBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText textInput;

  private MyAccountSettingsTextInputBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText textInput) {
    this.rootView = rootView;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAccountSettingsTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAccountSettingsTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only shapes layout params; attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.my_account_settings_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAccountSettingsTextInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.text_input;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      return new MyAccountSettingsTextInputBinding((TextInputLayout) rootView, textInput);
    }
    // There is only one lookup, so id here is always text_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
