/*
 * Models the profile settings screen as one value: the fetched settings, pending edits, load
 * status for fetching, saving and account deletion, and validation results for three input fields.
 */
package melvetix.mobile.ui.profile

import melvetix.mobile.models.user.UserProfileSettings
import melvetix.mobile.models.user.UserProfileSettingsUpdate
import melvetix.mobile.ui.state.LoadState
import melvetix.mobile.ui.validator.ValidationResult

/**
 * Every field except updatedSettings defaults to null; as a data class, a changed state is made
 * with copy.
 */
data class ProfileSettingsScreenState(
    val loadState: LoadState? = null,
    val settings: UserProfileSettings? = null,
    val updatedSettings: UserProfileSettingsUpdate = UserProfileSettingsUpdate(),

    val deleteAccountLoadState: LoadState? = null,
    val saveLoadState: LoadState? = null,
    val dobValidationResult: ValidationResult? = null,
    val phoneNumberValidationResult: ValidationResult? = null,
    val emailValidationResult: ValidationResult? = null
)
