package melvetix.android.core.ext

import android.os.Build
import android.os.Bundle
import android.util.Log
import java.io.Serializable

/*
Reified - This inline function is reified, which means it can access the generic type T. This is
required to pass T's class on API 33+ and to do the safe cast to T on older API levels.

getSerializable - This is the method that retrieves the Serializable object from the Bundle.
 */
inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // This typed overload exists from API 33, and the untyped one is deprecated there.
        getSerializable(key, T::class.java)
    } else {
        // A value of another type makes the safe cast return null instead of throwing.
        @Suppress("DEPRECATION")
        getSerializable(key) as? T
    }

/**
 * Keeps each key as a string list: the first value creates it and later values append to it.
 */
fun Bundle.appendString(key: String, value: String) {
    if (containsKey(key)) {
        // Null when the existing value isn't a string list, or is null. Nothing is written then
        // and a warning is logged.
        val updatedList = getStringArrayList(key)?.also { existingList ->
            existingList.add(value)
        }
        if (updatedList != null) {
            putStringArrayList(key, updatedList)
        } else {
            Log.w("BundleExtensions", "Failed to append key=$key, value=$value to Bundle. Key already exists!")
        }
    } else {
        putStringArrayList(key, arrayListOf(value))
    }
}
