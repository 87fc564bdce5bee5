package melvetix.android.core.ui.analytics

import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.mobile.ui.analytics.AnalyticsEvent

/** Converts a [AnalyticsEvent] to a [LogEvent]. */
fun AnalyticsEvent.toLogEvent(): LogEvent =
    LogEvent(this.name, this.params.toMutableMap())
