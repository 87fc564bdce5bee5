/*
 * Immutable snapshot of both switch states that render applies.
 */
package melvetix.android.account.settings.settings

data class AccountSettingsTabVM(
    val isEmailUpdatesEnabled: Boolean,
    val isDealNotificationsEnabled: Boolean
)
