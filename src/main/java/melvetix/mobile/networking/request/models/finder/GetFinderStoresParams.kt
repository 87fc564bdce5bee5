/*
 * Groups the inputs of a store finder request: an optional search strategy, filters, sort, take
 * and skip paging, retail type and a flag for building an initial bounding box.
 */
package melvetix.mobile.networking.request.models.finder

import melvetix.mobile.models.Sort
import melvetix.mobile.models.dispensary.RetailType

data class GetFinderStoresParams(
    val searchStrategy: FinderSearchStrategy?,
    val filters: List<FilterValue<*>>,
    val sort: Sort?,
    val take: Int?,
    val skip: Int?,
    val retailType: RetailType?,
    val shouldCreateInitialBoundingBox: Boolean,
) {
    companion object
}
