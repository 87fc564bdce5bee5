package melvetix.android.core

import android.content.SharedPreferences
import java.util.UUID
import javax.inject.Singleton

/**
 * Provides a unique identifier for the device, stored in [SharedPreferences].
 */
@Singleton
class MelvetixIdStore(
    @MelvetixIdSharedPrefs private val prefs: SharedPreferences
) {
    /**
     * Creates and stores a random UUID on the first read. Later reads return the stored value.
     */
    val melvetixId: String get() {
        var id = prefs.getString(MELVETIX_ID_KEY, null)
        if (id == null) {
            id = UUID.randomUUID().toString()
            prefs.edit().putString(MELVETIX_ID_KEY, id).apply()
        }
        return id
    }

    /**
     * Replaces the stored id with a fresh UUID. The next getMelvetixId returns it.
     */
    fun resetMelvetixId() {
        prefs.edit().putString(MELVETIX_ID_KEY, UUID.randomUUID().toString()).apply()
    }

    companion object {
        private const val MELVETIX_ID_KEY = "leaflyid"
    }
}
