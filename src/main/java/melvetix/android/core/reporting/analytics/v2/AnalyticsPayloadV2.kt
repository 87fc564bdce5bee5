/*
 * Pairs an analytics target with mutable extra data and an optional subscreen.
 */
package melvetix.android.core.reporting.analytics.v2

data class AnalyticsPayloadV2(
    val target: String,
    val data: MutableMap<String, Any> = mutableMapOf(),
    val subscreen: String = ""
)
