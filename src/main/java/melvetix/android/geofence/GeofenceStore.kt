/*
 * Keeps per-dispensary notification state and the last geofence refresh time in SharedPreferences.
 * Each slug has a flag key, a last-shown timestamp and a shown count. A notification is allowed
 * only when 12 hours have passed since it was last shown and it has been shown fewer than two
 * times. Writes use apply(), so they reach disk asynchronously.
 */
package melvetix.android.geofence

import android.content.SharedPreferences

class GeofenceStore(
        private val sharedPreferences: SharedPreferences
) {
    fun addNotificationSlug(slug: String) {
        val editor = sharedPreferences.edit()

        editor.putLong("noti_store_${slug}_last_shown", System.currentTimeMillis())
        editor.putBoolean("noti_store_${slug}", true)

        // The count is read from preferences, not from the pending editor, so each call adds one
        // to the last applied value.
        val count = sharedPreferences.getInt("noti_store_${slug}_shown_count", 0)
        editor.putInt("noti_store_${slug}_shown_count", count + 1)

        editor.apply()
    }

    fun removeNotificationSlug(slug: String) {
        val editor = sharedPreferences.edit()

        // Only the flag is removed; the timestamp and count remain, so a dismissed slug still
        // faces the 12-hour wait and the two-show limit.
        editor.remove("noti_store_${slug}")

        editor.apply()
    }

    /**
     * Example: the flag is set and the notification was shown 1 hour ago, so this returns true; 13
     * hours later with a count of 1, it returns false.
     */
    fun isShowingNotificationSlug(slug: String): Boolean =
            sharedPreferences.contains("noti_store_${slug}") && !shouldShowNotification(slug)

    fun shouldShowNotification(slug: String): Boolean {
        // 43,200,000 ms is 12 hours. A slug never shown defaults to 0, so it passes the time check
        // at once; after a second showing, the count of 2 blocks it for good.
        val lastShownPlusHalfDay = sharedPreferences.getLong("noti_store_${slug}_last_shown", 0) + 12 * 60 * 60 * 1000
        val now = System.currentTimeMillis()

        return lastShownPlusHalfDay < now &&
                sharedPreferences.getInt("noti_store_${slug}_shown_count", 0) < 2
    }

    fun shouldUpdateGeofences(): Boolean {
        val lastUpdated = sharedPreferences.getLong("geofence_last_updated", 0)
        val now = System.currentTimeMillis()

        // 86,400,000 ms is 24 hours. An unset timestamp defaults to 0, so the first call returns
        // true.
        return lastUpdated + 1000 * 60 * 60 * 24 < now
    }

    fun geofencesUpdated() {
        val editor = sharedPreferences.edit()

        editor.putLong("geofence_last_updated", System.currentTimeMillis())

        editor.apply()
    }
}
