/*
 * Binds the menu_type_picker layout, a ConstraintLayout holding a confirm button, a disclaimer
 * TextView, two MaterialRadioButton options and their RadioGroup. inflate builds the tree and
 * defers to bind, which resolves the five children in field order and builds the binding only when
 * all are found. Callers get each control as a typed, non-null field and the ConstraintLayout from
 * getRoot.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import melvetix.android.dispensary.R;
import melvetix.android.ui.botanic.BotanicButton;

public final class MenuTypePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BotanicButton confirmButton;

  @NonNull
  public final TextView medMenuDisclaimer;

  @NonNull
  public final MaterialRadioButton menuTypeOptionMed;

  @NonNull
  public final MaterialRadioButton menuTypeOptionRec;

  @NonNull
  public final RadioGroup menuTypeRadioGroup;

  private MenuTypePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BotanicButton confirmButton, @NonNull TextView medMenuDisclaimer,
      @NonNull MaterialRadioButton menuTypeOptionMed,
      @NonNull MaterialRadioButton menuTypeOptionRec, @NonNull RadioGroup menuTypeRadioGroup) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.medMenuDisclaimer = medMenuDisclaimer;
    this.menuTypeOptionMed = menuTypeOptionMed;
    this.menuTypeOptionRec = menuTypeOptionRec;
    this.menuTypeRadioGroup = menuTypeRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params. attachToParent true then
    // calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_type_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTypePickerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break from this block carries the first ID not
    // found. For example, if confirm_button and med_menu_disclaimer resolve but
    // menu_type_option_med does not, the two remaining lookups never run and the message names
    // menu_type_option_med.
    missingId: {
      id = R.id.confirm_button;
      BotanicButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.med_menu_disclaimer;
      TextView medMenuDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (medMenuDisclaimer == null) {
        break missingId;
      }

      id = R.id.menu_type_option_med;
      MaterialRadioButton menuTypeOptionMed = ViewBindings.findChildViewById(rootView, id);
      if (menuTypeOptionMed == null) {
        break missingId;
      }

      id = R.id.menu_type_option_rec;
      MaterialRadioButton menuTypeOptionRec = ViewBindings.findChildViewById(rootView, id);
      if (menuTypeOptionRec == null) {
        break missingId;
      }

      id = R.id.menu_type_radio_group;
      // The group is looked up on its own from the root, after both option buttons, so all five
      // lookups search from the same root.
      RadioGroup menuTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (menuTypeRadioGroup == null) {
        break missingId;
      }

      return new MenuTypePickerBinding((ConstraintLayout) rootView, confirmButton, medMenuDisclaimer,
          menuTypeOptionMed, menuTypeOptionRec, menuTypeRadioGroup);
    }
    // getResourceName turns the int ID into its package-qualified name, such as one ending in
    // id/menu_type_radio_group, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
