/*
 * Binds the age_gate_form layout: a ScrollView holding the age confirmation and date picker
 * sections, the yes, no and confirm buttons, the prompt text, and the country and province
 * dropdowns. inflate creates the view tree and delegates to bind. bind looks up every child by id
 * and builds the binding only when all nine are found. The fields are final and set once, so they
 * hold the views found when bind ran.
 */
package melvetix.android.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.botanic.BotanicDropdownView;
import melvetix.android.onboarding.R;
import melvetix.android.ui.botanic.BotanicButton;

public final class AgeGateFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout ageConfirmation;

  @NonNull
  public final LinearLayout ageDatePicker;

  @NonNull
  public final BotanicButton ageGateCaConfirmButton;

  @NonNull
  public final DatePicker ageGateCaDatePicker;

  @NonNull
  public final TextView ageGateFormPromptTextView;

  @NonNull
  public final BotanicButton ageGateNoButton;

  @NonNull
  public final BotanicButton ageGateYesButton;

  @NonNull
  public final BotanicDropdownView countryPicker;

  @NonNull
  public final BotanicDropdownView provincePicker;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AgeGateFormBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout ageConfirmation, @NonNull LinearLayout ageDatePicker,
      @NonNull BotanicButton ageGateCaConfirmButton, @NonNull DatePicker ageGateCaDatePicker,
      @NonNull TextView ageGateFormPromptTextView, @NonNull BotanicButton ageGateNoButton,
      @NonNull BotanicButton ageGateYesButton, @NonNull BotanicDropdownView countryPicker,
      @NonNull BotanicDropdownView provincePicker) {
    this.rootView = rootView;
    this.ageConfirmation = ageConfirmation;
    this.ageDatePicker = ageDatePicker;
    this.ageGateCaConfirmButton = ageGateCaConfirmButton;
    this.ageGateCaDatePicker = ageGateCaDatePicker;
    this.ageGateFormPromptTextView = ageGateFormPromptTextView;
    this.ageGateNoButton = ageGateNoButton;
    this.ageGateYesButton = ageGateYesButton;
    this.countryPicker = countryPicker;
    this.provincePicker = provincePicker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AgeGateFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without any parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgeGateFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater apply the parent's layout params while
    // leaving the attach to addView. A null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.age_gate_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgeGateFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block acts as an early exit. A failed lookup breaks out with id still holding
    // the id that failed, and the code after the block turns it into the message. Reaching the
    // return means all nine views exist.
    missingId: {
      id = R.id.age_confirmation;
      // Lookups run in a fixed order, so only the first missing view in that order is reported.
      // For example, if both age_confirmation and country_picker are absent, the message names
      // age_confirmation.
      LinearLayout ageConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (ageConfirmation == null) {
        break missingId;
      }

      id = R.id.age_date_picker;
      LinearLayout ageDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (ageDatePicker == null) {
        break missingId;
      }

      id = R.id.age_gate_ca_confirm_button;
      BotanicButton ageGateCaConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (ageGateCaConfirmButton == null) {
        break missingId;
      }

      id = R.id.age_gate_ca_date_picker;
      DatePicker ageGateCaDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (ageGateCaDatePicker == null) {
        break missingId;
      }

      id = R.id.age_gate_form_prompt_text_view;
      TextView ageGateFormPromptTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageGateFormPromptTextView == null) {
        break missingId;
      }

      id = R.id.age_gate_no_button;
      BotanicButton ageGateNoButton = ViewBindings.findChildViewById(rootView, id);
      if (ageGateNoButton == null) {
        break missingId;
      }

      id = R.id.age_gate_yes_button;
      BotanicButton ageGateYesButton = ViewBindings.findChildViewById(rootView, id);
      if (ageGateYesButton == null) {
        break missingId;
      }

      id = R.id.country_picker;
      BotanicDropdownView countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.province_picker;
      BotanicDropdownView provincePicker = ViewBindings.findChildViewById(rootView, id);
      if (provincePicker == null) {
        break missingId;
      }

      // The root cast assumes a ScrollView root. Any other root type throws ClassCastException
      // instead of the missing-view error.
      return new AgeGateFormBinding((ScrollView) rootView, ageConfirmation, ageDatePicker,
          ageGateCaConfirmButton, ageGateCaDatePicker, ageGateFormPromptTextView, ageGateNoButton,
          ageGateYesButton, countryPicker, provincePicker);
    }
    // getResourceName turns the numeric id into its full resource name for the message. An id
    // these resources do not know makes this call throw first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
