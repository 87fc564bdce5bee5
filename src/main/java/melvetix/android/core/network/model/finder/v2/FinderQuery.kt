package melvetix.android.core.network.model.finder.v2

import melvetix.android.core.model.finder.FinderSearchFilter
import melvetix.mobile.models.BoundingBox
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.RetailType

/**
 * Every field defaults to null or empty, so FinderQuery() carries no bounds, filters, center,
 * radius, retail type or sort.
 */
data class FinderQuery(
    // The map bounding box.
    val boundingBox: BoundingBox? = null,

    // The list of filters.
    val filters: List<FinderSearchFilter> = emptyList(),

    // The center coordinate to use for a radius search.
    val latLng: Coordinate? = null,

    // The radius when searching with a center coordinate.
    val radius: String? = null,

    val retailType: RetailType? = null,

    val sort: FinderSearchFilter? = null,
)
