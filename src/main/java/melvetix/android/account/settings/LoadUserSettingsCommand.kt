/*
 * Loads the user's settings and turns the outcome into state actions for MyAccountSettingsState.
 * actions() sets the load state to InProgress and joins it, through the rx plus extension, with
 * one action built from the API call. Before a success reaches the state, legacy gender codes are
 * replaced with localized strings. Any failure is logged and turned into error actions, so the
 * stream never ends with an error.
 */
package melvetix.android.account.settings

import io.reactivex.Observable
import io.reactivex.Single
import melvetix.android.account.R
import melvetix.android.account.settings.grox.SetDealNotificationsEnabledAction
import melvetix.android.account.settings.grox.SetMyAccountSettingsErrorAction
import melvetix.android.account.settings.grox.SetMyAccountSettingsLoadStateAction
import melvetix.android.account.settings.grox.SetUserSettingsAction
import melvetix.android.account.settings.grox.ValidateFieldAction
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.ResourceProvider
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.model.user.UserSettings
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.rx.plus
import melvetix.android.core.rx.toObservable
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.ReduceAction
import melvetix.android.state.SapphireCommand
import melvetix.mobile.logging.Logger

class LoadUserSettingsCommand(
  private val resProvider: ResourceProvider,
  private val generalPrefsManager: GeneralPrefsManager,
  private val apiClient: UserApiClient,
  private val localeProvider: LocaleProvider
) : SapphireCommand<MyAccountSettingsState> {
  /**
   * The InProgress action comes from handleInProgress and the load result from loadUserSettings;
   * their emission order depends on the plus extension.
   */
  override fun actions(): Observable<out ReduceAction<MyAccountSettingsState>> {
    return handleInProgress() + loadUserSettings()
  }

  private fun handleInProgress(): Observable<ReduceAction<MyAccountSettingsState>> {
    return SetMyAccountSettingsLoadStateAction(LoadState.InProgress).toObservable()
  }

  /**
   * On success, a CompositeAction stores the settings and copies the push-ads preference into the
   * deal-notification flag. It also marks the load Success and validates the loaded email and
   * phone number with the locale provider.
   */
  private fun loadUserSettings(): Single<ReduceAction<MyAccountSettingsState>> {
    return apiClient.getUserSettings()
      .map { userSettings ->
        if (userSettings.isUsingLegacyGenderValues()) {
          // Only the gender field changes, and the rest of the settings are copied as they are.
          userSettings.copy(gender = userSettings.gender.migrateGender())
        } else {
          userSettings
        }
      }
      .map<ReduceAction<MyAccountSettingsState>> { settings ->
        CompositeAction(
          SetUserSettingsAction(settings),
          SetDealNotificationsEnabledAction(generalPrefsManager.arePushAdsAllowed),
          SetMyAccountSettingsLoadStateAction(LoadState.Success),
          ValidateFieldAction(settings.email, settings.phoneNumber, localeProvider)
        )
      }
      .onErrorReturn { throwable ->
        logger.error(throwable.message ?: "", throwable)
        // Errors from the API call or either map step arrive here. A throwable with a null message
        // is logged with an empty string.
        CompositeAction(
          SetMyAccountSettingsErrorAction(throwable),
          SetMyAccountSettingsLoadStateAction(LoadState.Error(throwable))
        )
      }
  }

  /**
   * A blank, "F" or "M" gender counts as legacy, and any other value is treated as already
   * migrated.
   */
  private fun UserSettings.isUsingLegacyGenderValues(): Boolean {
    return when (gender) {
      "", "F", "M" -> true
      else -> false
    }
  }

  /**
   * This covers the same three values as isUsingLegacyGenderValues. For example, "M" becomes the
   * profile_gender_male string, and a blank value becomes profile_gender_unknown.
   */
  private fun String.migrateGender(): String {
    return when (this) {
      "M" -> resProvider.getString(R.string.profile_gender_male)
      "F" -> resProvider.getString(R.string.profile_gender_female)
      "" -> resProvider.getString(R.string.profile_gender_unknown)
      else -> this
    }
  }

  private val logger = Logger.withContext("LoadUserSettingsCommand")
}
