/*
 * Saves the edited settings to the server and reports progress as state actions. First the save
 * load state becomes InProgress and any old error is cleared. Then the API result becomes either
 * the returned settings plus Success, or the error plus Error. On success the auth service's user
 * is updated before the state action is built.
 */
package melvetix.android.account.settings.grox

import io.reactivex.Observable
import io.reactivex.Single
import melvetix.android.account.settings.MyAccountSettingsState
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.model.user.UserSettings
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.rx.plus
import melvetix.android.core.rx.toObservable
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand

class SaveUserSettingsCommand(
  private val userSettings: UserSettings,
  private val dealNotificationsEnabled: Boolean,
  private val apiClient: UserApiClient,
  private val prefsManager: GeneralPrefsManager,
  private val authService: MelvetixAuthService
) : SapphireCommand<MyAccountSettingsState> {

  /**
   * The push-ads preference is written as soon as actions() is called, before the request and
   * whether or not it succeeds, so a failed save still leaves the new value stored.
   */
  override fun actions() = run {
    prefsManager.arePushAdsAllowed = dealNotificationsEnabled
    handleInProgress() + saveUser()
  }

  private fun handleInProgress(): Observable<(MyAccountSettingsState) -> MyAccountSettingsState> =
    CompositeAction<MyAccountSettingsState>(
      SetMyAccountSettingsLoadStateAction(saveLoadState = LoadState.InProgress),
      SetMyAccountSettingsErrorAction(null)
    ).toObservable()

  /**
   * onErrorReturn turns any failure, from the request or thrown in updateLocalUser, into an error
   * action, so the Single ends with an action instead of an error.
   */
  private fun saveUser(): Single<(MyAccountSettingsState) -> MyAccountSettingsState> =
    apiClient.updateUserSettings(userSettings)
      .doOnSuccess { updateLocalUser(it) }
      .map<(MyAccountSettingsState) -> MyAccountSettingsState> {
        // The state takes the settings the server returned, not the ones sent, so any change the
        // server made replaces what was typed.
        CompositeAction<MyAccountSettingsState>(
          SetUserSettingsAction(userSettings = it),
          SetMyAccountSettingsLoadStateAction(saveLoadState = LoadState.Success)
        )
      }
      .onErrorReturn {
        // The throwable is kept twice: in the state's error field and inside the Error load state.
        CompositeAction<MyAccountSettingsState>(
          SetMyAccountSettingsErrorAction(it),
          SetMyAccountSettingsLoadStateAction(saveLoadState = LoadState.Error(it))
        )
      }

  /**
   * Copies six returned fields onto the auth service's current user; the SMS terms acceptance is
   * not among them.
   */
  private fun updateLocalUser(userSettings: UserSettings) {
    authService.updateUser(
      authService.user.copy(
        name = userSettings.name,
        email = userSettings.email,
        gender = userSettings.gender,
        emailNotifications = userSettings.emailNotifications,
        dateOfBirth = userSettings.dateOfBirth,
        phoneNumber = userSettings.phoneNumber
      )
    )
  }

}
