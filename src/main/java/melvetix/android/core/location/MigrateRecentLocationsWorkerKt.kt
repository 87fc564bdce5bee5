/*
 * Name used both for the legacy preferences file path and for its SharedPreferences lookup.
 */
@file:JvmName("MigrateRecentLocationsWorkerKt")

package melvetix.android.core.location

internal const val SHARED_PREFS_NAME = "recent_locations"
