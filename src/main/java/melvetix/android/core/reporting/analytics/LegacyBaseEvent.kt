/*
 * Lets an event type carry an AnalyticsPayload from which analytics events can be built.
 */
package melvetix.android.core.reporting.analytics

interface LegacyBaseEvent {

    val analyticsPayload: AnalyticsPayload
}
