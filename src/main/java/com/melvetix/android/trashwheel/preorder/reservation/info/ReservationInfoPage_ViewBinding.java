/*
 * Connects ReservationInfoPage's @BindView fields to views found by id under the inflated root,
 * and clears them again on unbind. ButterKnife.bind(page, view) creates this binder, so the page
 * has no view references until that call. Each required lookup fails with an exception naming the
 * field if its id is missing or has the wrong type.
 */
package com.melvetix.android.trashwheel.preorder.reservation.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class ReservationInfoPage_ViewBinding implements Unbinder {
  /**
   * Set until unbind(); null marks the bindings as already cleared.
   */
  private ReservationInfoPage target;

  @UiThread
  public ReservationInfoPage_ViewBinding(ReservationInfoPage target, View source) {
    this.target = target;

    // A failed lookup throws straight away, naming the field in the message, instead of leaving a
    // field null to fail later.
    target.firstNameInput = Utils.findRequiredViewAsType(source, R.id.tw_reservation_confirmation_first_name, "field 'firstNameInput'", EditText.class);
    target.firstNameInputLayout = Utils.findRequiredViewAsType(source, R.id.tw_reservation_confirmation_first_name_layout, "field 'firstNameInputLayout'", TextInputLayout.class);
    target.lastNameInput = Utils.findRequiredViewAsType(source, R.id.tw_reservation_confirmation_last_name, "field 'lastNameInput'", EditText.class);
    target.lastNameInputLayout = Utils.findRequiredViewAsType(source, R.id.tw_reservation_confirmation_last_name_layout, "field 'lastNameInputLayout'", TextInputLayout.class);
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.tw_reservation_confirmation_phone, "field 'phoneInput'", EditText.class);
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.tw_reservation_confirmation_phone_layout, "field 'phoneInputLayout'", TextInputLayout.class);
    target.rememberMeCheckBox = Utils.findRequiredViewAsType(source, R.id.tw_reservation_confirmation_remember_me, "field 'rememberMeCheckBox'", CheckBox.class);
    target.reserveButton = Utils.findRequiredViewAsType(source, R.id.tw_reservation_confirmation_continue, "field 'reserveButton'", Button.class);
    target.dispensaryInfoLayout = Utils.findRequiredViewAsType(source, R.id.tw_dispensary_root, "field 'dispensaryInfoLayout'", ViewGroup.class);
    // Kept as a plain View, so no type check is applied to this lookup.
    target.medicalCardNotice = Utils.findRequiredView(source, R.id.tw_medical_card_notice, "field 'medicalCardNotice'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationInfoPage target = this.target;
    // A second unbind() is rejected rather than being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binder no longer marks the page as bound.
    this.target = null;

    // Nulling each field releases the page's references to the view hierarchy; the page must not
    // touch these views after unbinding.
    target.firstNameInput = null;
    target.firstNameInputLayout = null;
    target.lastNameInput = null;
    target.lastNameInputLayout = null;
    target.phoneInput = null;
    target.phoneInputLayout = null;
    target.rememberMeCheckBox = null;
    target.reserveButton = null;
    target.dispensaryInfoLayout = null;
    target.medicalCardNotice = null;
  }
}
