/*
 * Supplies the analytics context for the place search screen, binding the injected logging
 * framework and a fixed screen name, and offers a back-tap helper that forwards its label to
 * logTap.
 */
package melvetix.android.location

import melvetix.android.core.FragmentSingleton
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2

@FragmentSingleton
@Deprecated(message = "")
class PlaceSearchAnalyticsContext
constructor(override val loggingFramework: LoggingFramework) : AnalyticsContext {
    // Fixed screen identifier for this context's events.
    override val screen: String = "place_search"

    object Keys {
        const val TARGET_CURRENT_LOCATION = "current_location"
        const val TARGET_LOCATION_RESULT = "location_result"
    }

    // Every back tap is reported under the same literal label.
    fun logBackTap() = logTap("back")
}
