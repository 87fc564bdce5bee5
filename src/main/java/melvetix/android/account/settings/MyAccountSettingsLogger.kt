/*
 * Sends analytics events for the account settings screen through the injected LoggingFramework.
 * Each public method picks a target name and optional extras. It then builds an AnalyticsPayload
 * tagged with the fixed screen name and turns it into a tap, focus or impression event. Toggle
 * taps record the new value, and save taps record whether settings changed.
 */
package melvetix.android.account.settings

import javax.inject.Inject
import melvetix.android.core.ActivitySingleton
import melvetix.android.core.reporting.analytics.AnalyticsPayload
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import java.util.Locale

/**
 * Every event from this class carries this screen name.
 */
private const val SCREEN_NAME = "account_settings"

@ActivitySingleton
class MyAccountSettingsLogger @Inject constructor(
  private val loggingFramework: LoggingFramework
) {
  /**
   * The tab name is lowercased with Locale.US so the extra stays stable on any device locale; for
   * example, "Profile" becomes "profile".
   */
  private fun logTabImpression(name: String) {
    loggingFramework.logEvent(
      makeImpressionEvent(
        target = "segmented_control",
        extras = mapOf("settings_tab" to name.lowercase(Locale.US))
      )
    )
  }

  fun logNameFieldFocus() {
    loggingFramework.logEvent(makeFocusEvent("name_field"))
  }

  fun logEmailFieldFocus() {
    loggingFramework.logEvent(makeFocusEvent("email_field"))
  }

  fun logPhoneFieldFocus() {
    loggingFramework.logEvent(makeFocusEvent("phone_field"))
  }

  fun logDobPickerTap() {
    loggingFramework.logEvent(makeTapEvent("dob_picker"))
  }

  fun logLegalCheckboxTap(isChecked: Boolean) {
    logToggleTap("legal_checkbox", isChecked)
  }

  fun logEmailNotificationTap(isChecked: Boolean) {
    logToggleTap("email_notification_switch", isChecked)
  }

  fun logDealsNotificationTap(isChecked: Boolean) {
    logToggleTap("deals_notification_switch", isChecked)
  }

  fun logProfilePhotoTap() {
    loggingFramework.logEvent(makeTapEvent("profile_image"))
  }

  /**
   * The settingsChanged flag is sent under the "settings_changed" extra.
   */
  fun logSaveTap(settingsChanged: Boolean) {
    loggingFramework.logEvent(makeTapEvent("save_button", mapOf("settings_changed" to settingsChanged)))
  }

  fun logProfileImpression() {
    logTabImpression("profile")
  }

  fun logSettingsImpression() {
    logTabImpression("settings")
  }

  /**
   * Shared by the legal checkbox and both notification switches, and it stores the toggled value
   * under "value".
   */
  private fun logToggleTap(target: String, isOn: Boolean) {
    loggingFramework.logEvent(makeTapEvent(target, mapOf("value" to isOn)))
  }

  /**
   * The three builders differ only in which conversion they call on the payload. Extras default to
   * an empty map.
   */
  private fun makeTapEvent(
    target: String,
    extras: Map<String, Any> = emptyMap()
  ): LogEvent = AnalyticsPayload(SCREEN_NAME, target, extraData = extras).toTapEvent()

  private fun makeFocusEvent(
    target: String,
    extras: Map<String, Any> = emptyMap()
  ): LogEvent = AnalyticsPayload(SCREEN_NAME, target, extraData = extras).toFocusEvent()

  private fun makeImpressionEvent(
    target: String,
    extras: Map<String, Any> = emptyMap()
  ): LogEvent = AnalyticsPayload(SCREEN_NAME, target, extraData = extras).toImpressionEvent()
}
