/*
 * Connects AccountSettingsFragment's annotated fields and click handlers to views in its inflated
 * layout, and undoes that on unbind. The constructor finds each required view by id and assigns it
 * to the target's field. The two clickable views get DebouncingOnClickListener wrappers that call
 * onClick and onShowDateSelector. They are kept in view7f090019 and view7f090015 so unbind can
 * detach those listeners later.
 */
package com.melvetix.android.fragments.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class AccountSettingsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null on unbind, which marks the bindings as cleared.
   */
  private AccountSettingsFragment target;

  private View view7f090019;

  private View view7f090015;

  @UiThread
  public AccountSettingsFragment_ViewBinding(final AccountSettingsFragment target, View source) {
    this.target = target;

    View view;
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.account_settings_username, "field 'mUsernameEditText'", EditText.class);
    target.mGenderSpinner = Utils.findRequiredViewAsType(source, R.id.account_settings_gender, "field 'mGenderSpinner'", Spinner.class);
    target.mBirthdateTextView = Utils.findRequiredViewAsType(source, R.id.account_settings_birthdate_value, "field 'mBirthdateTextView'", TextView.class);
    // The nearby view is both a field and a click target, so it is looked up once, cast to Button,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.account_settings_nearby, "field 'mNearbyButton' and method 'onClick'");
    target.mNearbyButton = Utils.castView(view, R.id.account_settings_nearby, "field 'mNearbyButton'", Button.class);
    view7f090019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mEmailSwitch = Utils.findRequiredViewAsType(source, R.id.account_settings_email_notifications, "field 'mEmailSwitch'", SwitchCompat.class);
    target.mPushSwitch = Utils.findRequiredViewAsType(source, R.id.account_settings_push_notifications, "field 'mPushSwitch'", SwitchCompat.class);
    // The birthdate row is not stored on the fragment. It is only wired to onShowDateSelector.
    view = Utils.findRequiredView(source, R.id.account_settings_birthdate, "method 'onShowDateSelector'");
    view7f090015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowDateSelector();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSettingsFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsernameEditText = null;
    target.mGenderSpinner = null;
    target.mBirthdateTextView = null;
    target.mNearbyButton = null;
    target.mEmailSwitch = null;
    target.mPushSwitch = null;

    // Listeners are detached so these views no longer call back into the fragment after unbinding.
    view7f090019.setOnClickListener(null);
    view7f090019 = null;
    view7f090015.setOnClickListener(null);
    view7f090015 = null;
  }
}
