/*
 * Marks a view model that exposes an analytics payload.
 */
package melvetix.android.core.reporting.analytics.v2

interface AnalyticalVM {
    val analyticsPayload: AnalyticsPayloadV2
}
