/*
 * Holds the whole account settings screen state as one immutable value whose defaults describe a
 * screen not yet loaded: no user settings, all three load states at Init, no error, and nothing
 * dirty or shown.
 */
package melvetix.android.account.settings

import melvetix.android.account.settings.profile.AccountProfileValidationResult
import melvetix.android.core.model.user.UserSettings
import melvetix.android.state.LoadState

data class MyAccountSettingsState(
    val userSettings: UserSettings = UserSettings.NONE,
    val loadState: LoadState = LoadState.Init,
    val dealNotificationsEnabled: Boolean = false,
    val saveLoadState: LoadState = LoadState.Init,
    val error: Throwable? = null,
    val validationLoadState: LoadState = LoadState.Init,
    val validationResult: AccountProfileValidationResult = AccountProfileValidationResult(),
    val formVerified: Boolean = false,
    val showSmsConsentError: Boolean = false,
    val isUserSettingsDirty: Boolean = false,
    val showSmsConsentView: Boolean = false
)
