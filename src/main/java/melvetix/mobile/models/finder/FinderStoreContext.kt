/*
 * Bundles one dispensary with the optional details a store finder shows for it, as a single
 * serializable value. Only store is required, so decoded input may omit every other property and
 * get its default.
 */
package melvetix.mobile.models.finder

import kotlinx.serialization.Serializable
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryConfiguration
import melvetix.mobile.models.dispensary.DispensaryMapMarker
import melvetix.mobile.models.dispensary.DispensaryOpenStatus

/**
 * The serialization plugin also needs Dispensary, DispensaryOpenStatus, DispensaryMapMarker and
 * DispensaryConfiguration to be serializable.
 */
@Serializable
data class FinderStoreContext(
    val store: Dispensary,
    val openStatus: DispensaryOpenStatus? = null,
    val fulfillmentDetails: String = "",
    val dealInfo: FinderStoreDealSummary? = null,
    val mainTag: String = "",
    val mapMarkers: List<DispensaryMapMarker> = emptyList(),
    val configuration: DispensaryConfiguration = DispensaryConfiguration(),
)
