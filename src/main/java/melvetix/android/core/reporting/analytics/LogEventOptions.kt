package melvetix.android.core.reporting.analytics

/**
 * Options for how an event is logged.
 */
data class LogEventOptions(val sendToSplit: Boolean = false)
