/*
 * Wraps one CacheUserSettingsAction as a SapphireCommand, so form edits are issued like the save
 * and validation commands; it calls no API and touches no preferences.
 */
package melvetix.android.account.settings.grox

import io.reactivex.Observable
import java.time.LocalDate
import melvetix.android.account.settings.MyAccountSettingsState
import melvetix.android.core.rx.toObservable
import melvetix.android.state.SapphireCommand

class CacheUserSettingsCommand(
  private val name: String? = null,
  private val email: String? = null,
  private val phoneNumber: String? = null,
  private val gender: String? = null,
  private val dateOfBirth: LocalDate? = null,
  private val consentToSmsUsage: Boolean? = null,
  private val emailUpdatesEnabled: Boolean? = null,
  private val dealNotificationsEnabled: Boolean? = null
) : SapphireCommand<MyAccountSettingsState> {

  /**
   * All eight arguments are forwarded by name, so their differing order here doesn't matter; a
   * null still means keep the cached value once the action runs.
   */
  override fun actions(): Observable<CacheUserSettingsAction> =
    CacheUserSettingsAction(
      name = name,
      email = email,
      phoneNumber = phoneNumber,
      gender = gender,
      dateOfBirth = dateOfBirth,
      consentToSmsUsage = consentToSmsUsage,
      dealNotificationsEnabled = dealNotificationsEnabled,
      emailUpdatesEnabled = emailUpdatesEnabled
    ).toObservable()

}
