/*
 * Replaces the cached settings wholesale and recomputes showSmsConsentView from the new number, so
 * a blank or whitespace-only number hides the view; isUserSettingsDirty is left unchanged.
 */
package melvetix.android.account.settings.grox

import melvetix.android.account.settings.MyAccountSettingsState
import melvetix.android.core.model.user.UserSettings

class SetUserSettingsAction(
  private val userSettings: UserSettings
) : (MyAccountSettingsState) -> MyAccountSettingsState {

  override fun invoke(oldState: MyAccountSettingsState) =
    oldState.copy(userSettings = userSettings, showSmsConsentView = userSettings.phoneNumber.isNotBlank())

}
