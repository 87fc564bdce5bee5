/*
 * Bundles the inputs for one finder stores request: an optional scoping strategy, filters, sort,
 * take and skip paging, and retail type.
 */
package melvetix.mobile.networking.models.dispensary

import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.dispensary.RetailType

data class GetFinderStoresParams(
    val searchStrategy: FinderSearchStrategy?,
    val filters: List<FilterOption>,
    val sort: Sort?,
    val take: Int?,
    val skip: Int?,
    val retailType: RetailType?,
    val shouldCreateInitialBoundingBox: Boolean
) {
    companion object
}
