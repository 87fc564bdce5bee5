/*
 * Reads the geofence feature flag and the list of dispensary geofences from remote config.
 * getGeofences splits a comma-separated string and consumes it four items at a time as name, slug,
 * latitude and longitude. A group that fails to parse drops one leading item before the next try.
 * Leftover items numbering fewer than four are ignored.
 */
package melvetix.android.geofence

import javax.inject.Singleton

import melvetix.android.core.config.MelvetixRemoteConfig
import melvetix.android.core.model.Geofence

import melvetix.mobile.models.Coordinate

import timber.log.Timber

@Singleton
class GeofenceRemoteConfig(
        private val melvetixConfig: MelvetixRemoteConfig
) {
    fun areGeofenceNotificationsEnabled() =
            melvetixConfig.isEnabled("geofence_notifications_enabled_6_1_0")

    fun getGeofences(): List<Geofence> {
        val res = arrayListOf<Geofence>()

        val geofencesListString = melvetixConfig.getValue("geofences_6_1_0")

        // An empty value splits into one item, so the loop never runs and an empty list is
        // returned.
        var currentListings = geofencesListString.split(',')

        // Entries come in groups of four; a malformed group is skipped one item at a time
        while (currentListings.size >= 4) {
            try {
                val listItems = currentListings

                // The name comes before the slug. For example, "Green Leaf,green-leaf,47.6,-122.3"
                // yields one Geofence with slug "green-leaf" at (47.6, -122.3).
                res.add(Geofence(
                        dispensarySlug = listItems[1],
                        dispensaryName = listItems[0],
                        latLng = Coordinate(
                                listItems[2].toDouble(),
                                listItems[3].toDouble()
                        )
                ))
                currentListings = currentListings.subList(4, currentListings.size)
            } catch (exc: Exception) {
                Timber.e(exc)

                currentListings = currentListings.subList(1, currentListings.size)
            }
        }

        return res
    }
}
