/*
 * Keeps one preferred Location as a JSON string in the preferences file injected under
 * PreferredLocationSharedPrefs, converting through the DTO form on save and load.
 */
package melvetix.android.core.location

import android.content.SharedPreferences

import melvetix.android.core.location.extensions.toLocation
import melvetix.android.core.location.extensions.toLocationDTO
import melvetix.android.core.model.location.Location
import melvetix.mobile.networking.serialization.melvetixJson

class PreferredLocationStore(
    @PreferredLocationSharedPrefs private val sharedPreferences: SharedPreferences
) {
    fun save(location: Location) {
        // apply() updates memory at once and writes to disk in the background, so a later load
        // sees the new value.
        sharedPreferences.edit().putString(PREF_PREFERRED_LOCATION, serialize(location)).apply()
    }

    fun load(): Location {
        val dto = sharedPreferences.getString(PREF_PREFERRED_LOCATION, null)
        // A missing key yields Location.NONE and never null.
        return dto?.let { deserialize(it) } ?: Location.NONE
    }

    fun delete() {
        // Clears every key in this preferences file, not only the preferred-location entry.
        sharedPreferences.edit().clear().apply()
    }

    private fun serialize(location: Location): String {
        return melvetixJson.encodeToString(PreferredLocationDTO, location.toLocationDTO())
    }

    private fun deserialize(json: String): Location {
        return melvetixJson.decodeFromString(PreferredLocationDTO, json).toLocation()
    }

    companion object {
        private const val PREF_PREFERRED_LOCATION = "preferred_location"
    }
}
