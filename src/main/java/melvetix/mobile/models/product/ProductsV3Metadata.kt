/*
 * Serializable listing metadata: sorts must be present, filters default to empty, and totalCount
 * decodes as null when missing.
 */
package melvetix.mobile.models.product

import kotlinx.serialization.Serializable
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.Sort

@Serializable
data class ProductsV3Metadata(
    val availableFilters: List<FilterGroup> = emptyList(),
    val sorts: List<Sort>,
    val totalCount: Int? = null
)
