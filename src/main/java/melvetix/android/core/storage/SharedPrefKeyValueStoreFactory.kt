/*
 * Backs every KeyValueStore with a private SharedPreferences file named after the store. Reads
 * cast an entry from the file's map to the requested class. Writes open a fresh editor for each
 * put and hand it to apply.
 */
package melvetix.android.core.storage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * Each store is the private SharedPreferences file of that name.
 */
class SharedPrefKeyValueStoreFactory(private val application: Application) : KeyValueStoreFactory {
    override fun getStore(name: String): KeyValueStore =
        SharedPrefKeyValueStore(application.getSharedPreferences(name, Context.MODE_PRIVATE))
}

private class SharedPrefKeyValueStore(private val prefs: SharedPreferences) : KeyValueStore {
    /**
     * The value comes from the whole preferences map, so a key stored as another type makes cast
     * throw ClassCastException; a missing key gives null.
     */
    override fun <T : Any> get(key: String, type: Class<T>): T? = prefs.all[key]?.let { type.cast(it) }

    override fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            // A null value removes the key, so a later get returns null, as the interface
            // promises. Types other than the five below throw before anything is written.
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw IllegalArgumentException("Unsupported value type for $key: ${value::class.java}")
        }
        // apply changes the in-memory values at once and writes to disk in the background.
        editor.apply()
    }
}
