/*
 * Defines the preference key names that GeneralPrefsManagerImpl reads and writes, compiled into a
 * Java class named GeneralPrefsManagerImplKt. The marketing auto-enrolment key is private, so its
 * flag is reached only through the getter and editor extension below, which share that one key.
 */
@file:JvmName("GeneralPrefsManagerImplKt")

package melvetix.android.core

import android.content.SharedPreferences

internal const val KEY_MIGRATED_TO_ONESIGNAL_UNS = "migrated_to_onesignal_uns"
internal const val PREF_MELVETIX_LOCALE_CODE = "melvetix_locale_code"
internal const val PREF_TERMS_OF_USE_ACCEPTED_COUNTRY = "melvetix_terms_of_use_accepted_country"
internal const val PREF_TERMS_OF_USE_ACCEPTED_VERSION = "melvetix_terms_of_use_accepted_version"
internal const val USER_DATA = "melvetix_user_data_v2"
internal const val USER_DATA_VERSION = "melvetix_user_data_1"
internal const val LEGACY_USER_ID = "melvetix_user_id"
internal const val LEGACY_USERNAME = "melvetix_username"
internal const val LEGACY_EMAIL = "melvetix_email"
/**
 * Read and written through vNextSharedPrefs, unlike the other keys here.
 */
internal const val ALLOW_PUSH_ADS = "vNext.messaging.allowPushAds"
internal const val PREF_SHOW_AGE_GATE = "melvetix_show_age_gate"
internal const val PREF_LAST_FETCHED_TOU = "melvetix_last_fetched_tou"
internal const val UPDATES_LAST_SEEN = "updates_last_seen"

private const val KEY_HAS_AUTO_ENROLLED_IN_MARKETING_NOTIFICATIONS =
    "has_auto_enrolled_in_marketing_notifications"

/**
 * Reads false when the key is absent.
 */
internal val SharedPreferences.hasAutoEnrolledInMarketingNotifications: Boolean
    get() = getBoolean(KEY_HAS_AUTO_ENROLLED_IN_MARKETING_NOTIFICATIONS, false)

/**
 * Returns the editor so calls can be chained; the caller still has to apply or commit it.
 */
internal fun SharedPreferences.Editor.putHasAutoEnrolledInMarketingNotifications(value: Boolean): SharedPreferences.Editor =
    putBoolean(KEY_HAS_AUTO_ENROLLED_IN_MARKETING_NOTIFICATIONS, value)

internal const val PREF_USER_IN_CANADA = "melvetix_user_in_canada"
