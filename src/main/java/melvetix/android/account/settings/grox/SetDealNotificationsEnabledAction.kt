/*
 * Overwrites only the deal-notifications flag in the state; unlike CacheUserSettingsAction it
 * leaves isUserSettingsDirty unchanged.
 */
package melvetix.android.account.settings.grox

import melvetix.android.account.settings.MyAccountSettingsState

class SetDealNotificationsEnabledAction(
  private val dealNotificationsEnabled: Boolean
) : (MyAccountSettingsState) -> MyAccountSettingsState {

  override fun invoke(oldState: MyAccountSettingsState) =
    oldState.copy(
      dealNotificationsEnabled = dealNotificationsEnabled
    )

}
