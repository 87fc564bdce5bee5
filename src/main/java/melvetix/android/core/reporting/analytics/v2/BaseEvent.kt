/*
 * Marks an event type that carries an analytics payload.
 */
package melvetix.android.core.reporting.analytics.v2

interface BaseEvent {
    val analyticsPayload: AnalyticsPayloadV2
}
