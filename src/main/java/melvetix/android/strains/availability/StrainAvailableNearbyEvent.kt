/*
 * Events emitted from the nearby-availability screen. A dispensary click carries the clicked
 * dispensary together with the analytics payload that BaseEvent requires.
 */
package melvetix.android.strains.availability

import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.reporting.analytics.v2.BaseEvent
import melvetix.mobile.models.dispensary.Dispensary

sealed class StrainAvailableNearbyEvent {
    data class DispensaryClickEvent(
        val dispensary: Dispensary,
        override val analyticsPayload: AnalyticsPayloadV2
    ) : StrainAvailableNearbyEvent(), BaseEvent
}
