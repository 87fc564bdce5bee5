/*
 * Implements AnalyticsClient by sending each event to Firebase Analytics, converting its parameter
 * map into a Bundle first.
 */
package melvetix.android.core.ui.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import melvetix.mobile.ui.analytics.AnalyticsClient

class FirebaseAnalyticsClient(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsClient {

    override fun logEvent(name: String, params: Map<String, Any>) {
        firebaseAnalytics.logEvent(name, params.toBundle())
    }

    private fun Map<String, Any>.toBundle(): Bundle = Bundle().apply {
        for ((key, value) in this@toBundle) {
            // Known primitive types keep their own Bundle type. Any other value, such as a list or
            // an enum, is stored as its toString() text, e.g. listOf(1, 2) becomes "[1, 2]".
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Double -> putDouble(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                else -> putString(key, value.toString())
            }

        }
    }

}
