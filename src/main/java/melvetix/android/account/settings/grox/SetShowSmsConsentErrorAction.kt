/*
 * Sets only whether the SMS consent error is shown, copying the rest of the state as it was.
 */
package melvetix.android.account.settings.grox

import melvetix.android.account.settings.MyAccountSettingsState

class SetShowSmsConsentErrorAction(
  private val showSmsConsentError: Boolean
) : (MyAccountSettingsState) -> MyAccountSettingsState {

  override fun invoke(oldState: MyAccountSettingsState) =
    oldState.copy(showSmsConsentError = showSmsConsentError)

}
