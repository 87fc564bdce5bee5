/*
 * Merges a partial edit of the account form into the cached state, with no network call. Each
 * non-null argument replaces the matching field and each null one keeps the old value. The merged
 * UserSettings then drives the dirty flag and whether the SMS consent view is shown.
 */
package melvetix.android.account.settings.grox

import java.time.LocalDate
import melvetix.android.account.settings.MyAccountSettingsState
import melvetix.android.core.model.user.UserSettings

class CacheUserSettingsAction(
  private val name: String? = null,
  private val email: String? = null,
  private val phoneNumber: String? = null,
  private val gender: String? = null,
  private val dateOfBirth: LocalDate? = null,
  private val consentToSmsUsage: Boolean? = null,
  private val emailUpdatesEnabled: Boolean? = null,
  private val dealNotificationsEnabled: Boolean? = null
) : (MyAccountSettingsState) -> MyAccountSettingsState {

  override fun invoke(oldState: MyAccountSettingsState): MyAccountSettingsState {
    // Only null means keep: an empty or blank string is stored as given, which is how a field gets
    // cleared, and isUserSettingsDirty is ORed with its old value so it never goes back to false
    // here.
    val userSettings = oldState.userSettings
    // Example: phoneNumber " " with consentToSmsUsage null stores false for the SMS terms, while
    // consentToSmsUsage true with the same blank number stores true, since the explicit flag is
    // checked first.
    val settings = userSettings.copy(
      name = name ?: userSettings.name,
      email = email ?: userSettings.email,
      phoneNumber = phoneNumber ?: userSettings.phoneNumber,
      gender = gender ?: userSettings.gender,
      dateOfBirth = dateOfBirth ?: userSettings.dateOfBirth,
      emailNotifications = emailUpdatesEnabled ?: userSettings.emailNotifications,
      // Clearing the phone number withdraws SMS consent
      acceptedSmsNotificationTermsOfUse = consentToSmsUsage
        ?: if (phoneNumber != null && phoneNumber.isBlank()) false else userSettings.acceptedSmsNotificationTermsOfUse
    )
    // userSettingsChanged compares before and after the merge, so re-entering an unchanged value
    // keeps its earlier state. hasPhoneNumber follows the merged number.
    return oldState.copy(
      userSettings = settings,
      dealNotificationsEnabled = dealNotificationsEnabled ?: oldState.dealNotificationsEnabled,
      isUserSettingsDirty = oldState.isUserSettingsDirty || userSettings != settings,
      showSmsConsentView = settings.phoneNumber.isNotBlank()
    )
  }

}
