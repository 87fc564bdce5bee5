/*
 * Runs field validation as a command: the validation load state goes to InProgress,
 * ValidateFieldAction applies the checks, then the load state goes to Success.
 */
package melvetix.android.account.settings.grox

import io.reactivex.Observable
import melvetix.android.account.settings.MyAccountSettingsState
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.rx.plus
import melvetix.android.core.rx.toObservable
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand

class ValidateFieldCommand(
  private val email: String? = null,
  private val phoneNumber: String? = null,
  private val localeProvider: LocaleProvider
) : SapphireCommand<MyAccountSettingsState> {

  /**
   * Success is emitted whatever the checks found: invalid input shows up only in validationResult,
   * never as an Error load state.
   */
  override fun actions() =
    handleInProgress() + validate() + handleSuccess()

  private fun handleInProgress(): Observable<(MyAccountSettingsState) -> MyAccountSettingsState> =
    SetValidationLoadStateAction(loadState = LoadState.InProgress).toObservable()

  private fun handleSuccess(): Observable<(MyAccountSettingsState) -> MyAccountSettingsState> =
    SetValidationLoadStateAction(loadState = LoadState.Success).toObservable()

  private fun validate(): Observable<(MyAccountSettingsState) -> MyAccountSettingsState> =
    ValidateFieldAction(email, phoneNumber, localeProvider).toObservable()

}
