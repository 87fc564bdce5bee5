/*
 * Replaces the state's error; null clears it, as SaveUserSettingsCommand does when a save starts.
 */
package melvetix.android.account.settings.grox

import melvetix.android.account.settings.MyAccountSettingsState

class SetMyAccountSettingsErrorAction(
  private val error: Throwable?
) : (MyAccountSettingsState) -> MyAccountSettingsState {

  override fun invoke(oldState: MyAccountSettingsState) =
    oldState.copy(error = error)

}
