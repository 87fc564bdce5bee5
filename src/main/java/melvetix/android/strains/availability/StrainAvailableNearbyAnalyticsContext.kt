/*
 * Logs analytics events for the strain-available-nearby screen through the logOpen, logTap and
 * logImpression helpers of AnalyticsContext. The open event carries the strain slug. Dispensary
 * tap and impression events both send a "location" payload built by one shared helper. The
 * empty-view impression takes only an event name.
 */
package melvetix.android.strains.availability

import melvetix.android.core.model.dispensary.toData
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.mobile.models.dispensary.Dispensary

@Deprecated("")
class StrainAvailableNearbyAnalyticsContext(
    loggingFramework: LoggingFramework
) : AnalyticsContext {

    override val loggingFramework = loggingFramework

    /**
     * Screen identifier exposed through the AnalyticsContext interface.
     */
    override val screen = "strain_available_nearby"

    fun logStrainAvailabilityOpen(strainSlug: String) {
        logOpen(data = mapOf("strain_slug" to strainSlug))
    }

    fun logDispensaryTap(dispensary: Dispensary) {
        logTap(AnalyticsPayloadV2("location", createDispensaryAnalyticsData(dispensary)))
    }

    fun logDispensaryImpression(dispensary: Dispensary) {
        logImpression(AnalyticsPayloadV2("location", createDispensaryAnalyticsData(dispensary)))
    }

    fun logExactMatchEmptyViewImpression() {
        logImpression("exact_match_empty_view")
    }

    /**
     * Copies the map from toData into a mutable map so the slug and id can be added. If toData
     * already has "location_slug" or "location_id", put overwrites those entries with the
     * dispensary's own values.
     */
    private fun createDispensaryAnalyticsData(dispensary: Dispensary): MutableMap<String, Any> {
        return dispensary.toData().toMutableMap().apply {
            put("location_slug", dispensary.slug)
            put("location_id", dispensary.id)
        }
    }
}
