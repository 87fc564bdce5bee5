/*
 * Turns tap and impression callbacks from list rows into analytics events and passes each one to
 * the injected LoggingFramework. Legacy AnalyticsPayload values build their own events, while
 * AnalyticsPayloadV2 data is wrapped by LogEvent.create under the event name "tap" or
 * "impression".
 */
package melvetix.android.core.ui.rv

import melvetix.android.core.reporting.analytics.AnalyticsPayload
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2

class MappingViewHolderLogger(private val loggingFramework: LoggingFramework) {

    fun logTap(analyticsPayload: AnalyticsPayload) {
        loggingFramework.logEvent(analyticsPayload.toTapEvent())
    }

    fun logTap(analyticsPayload: AnalyticsPayloadV2) {
        loggingFramework.logEvent(
            LogEvent.create(
                event = "tap",
                data = analyticsPayload.data
            )
        )
    }

    fun logImpression(analyticsPayload: AnalyticsPayload, position: Int) {
        loggingFramework.logEvent(analyticsPayload.toImpressionEvent(position))
    }

    fun logImpression(analyticsPayload: AnalyticsPayloadV2, position: Int) {
        // Writes into the payload's own data map, so the position stays on that payload afterwards
        // and is overwritten by the next impression.
        analyticsPayload.data["position"] = position
        loggingFramework.logEvent(
            LogEvent.create(
                event = "impression",
                data = analyticsPayload.data
            )
        )
    }
}
