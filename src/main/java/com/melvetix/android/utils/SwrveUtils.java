/*
 * Shows a dialog with a switch for allowing or refusing push ads and stores the choice in shared
 * preferences. The dialog appears only while SharedPrefsUtils reports it should. The shown flag is
 * written before the dialog is displayed, so it is not offered again even if the user dismisses it
 * at once.
 */
package com.melvetix.android.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;

import com.melvetix.android.R;
import com.melvetix.android.vnext.support.utils.SharedPrefsUtils;

@Deprecated
public class SwrveUtils {

  /**
   * Conditionally shows the swrve opt out dialog based on whether we've shown it before.
   */
  public static void checkAndMaybeShowPushNotifDialog(final Context context) {
    if (SharedPrefsUtils.shouldShowPushDialog(context)) {
      final LayoutInflater inflater =
          (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Inflated with no parent because the dialog supplies its own container through setView.
      final View content = inflater.inflate(R.layout.include_swrve_toggle_panel, null);

      final AlertDialog dialog = new AlertDialog.Builder(context, R.style.MelvetixAlertDialogTheme)
          .setTitle(R.string.swrve_popup_title)
          .setView(content)
          .setCancelable(true)
          .setPositiveButton(R.string.swrve_popup_close,
              (dialog1, which) -> dialog1.dismiss())
          .create();

      final SwitchCompat startSwitch = (SwitchCompat) content.findViewById(R.id.swrve_push_switch);
      // The switch starts from the stored preference and saves each toggle immediately, so closing
      // the dialog needs no separate save step.
      startSwitch.setChecked(SharedPrefsUtils.arePushAdsAllowed(context));
      startSwitch.setOnCheckedChangeListener(
          (buttonView, isChecked) -> SharedPrefsUtils.setPushAdsAllowed(context, isChecked));

      SharedPrefsUtils.setPushDialogShown(context);
      dialog.show();
    }
  }

}
