/*
 * Serializable offers metadata holding filter groups and a total count, defaulting to empty and
 * zero.
 */
package melvetix.mobile.models.product

import kotlinx.serialization.Serializable
import melvetix.mobile.models.FilterGroup

@Serializable
data class ProductOffersMetadata(
    val availableFilters: List<FilterGroup> = emptyList(),
    val totalCount: Int = 0,
)
