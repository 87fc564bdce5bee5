/*
 * Adapts LoggingFramework to FirebaseAnalytics: events are logged under their name with their data
 * converted to a Bundle, and user properties are set or cleared by the key's string value.
 */
package melvetix.android.core.reporting.analytics.firebase

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.UserPropertyKey

class FirebaseLoggingFramework(
    private val firebaseAnalytics: FirebaseAnalytics
) : LoggingFramework {

    override fun logEvent(event: LogEvent) {
        val bundle = event.infoAsBundle()
        firebaseAnalytics.logEvent(event.event, bundle)
    }

    override fun setUserProperty(key: UserPropertyKey, value: String) {
        firebaseAnalytics.setUserProperty(key.value, value)
    }

    override fun removeUserProperty(key: UserPropertyKey) {
        // setting value to null will remove it
        firebaseAnalytics.setUserProperty(key.value, null)
    }

    private fun LogEvent.infoAsBundle(): Bundle {
        val bundle = Bundle()
        // String, Int, Long, Double, Float and Boolean values keep their type in the bundle; any
        // other value, for example a list, is stored as its toString text, so Firebase receives it
        // only as a string.
        data.forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }
}
