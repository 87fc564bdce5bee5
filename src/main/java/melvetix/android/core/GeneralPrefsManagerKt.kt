/*
 * Adds two boolean flags to any GeneralPrefsManager, stored through its getBoolean and saveBoolean
 * under PreferenceKey entries and reading false when unset.
 */
@file:JvmName("GeneralPrefsManagerKt")

package melvetix.android.core

var GeneralPrefsManager.installReferrerTracked: Boolean
    get() = getBoolean(PreferenceKey.INSTALL_REFERRER_TRACKED, false)
    set(value) = saveBoolean(PreferenceKey.INSTALL_REFERRER_TRACKED, value)

var GeneralPrefsManager.hasSeenFirstTimeNotificationPermissionPrompt: Boolean
    get() = getBoolean(PreferenceKey.FIRST_TIME_NOTIFICATION_PERMISSION_PROMPT, false)
    set(value) = saveBoolean(PreferenceKey.FIRST_TIME_NOTIFICATION_PERMISSION_PROMPT, value)
