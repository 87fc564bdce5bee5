/*
 * Lets an implementer expose an AnalyticsPayload from which its analytics events are built.
 */
package melvetix.android.core.reporting.analytics

interface LegacyAnalyticalVM {

    val analyticsPayload: AnalyticsPayload
}
