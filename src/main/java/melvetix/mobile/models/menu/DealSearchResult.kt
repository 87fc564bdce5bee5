/*
 * Bundles the deals found, the filters that can be applied, and a total count into one
 * serializable search result.
 */
package melvetix.mobile.models.menu

import kotlinx.serialization.Serializable

@Serializable
data class DealSearchResult(
    val deals: List<MenuDeal> = emptyList(),
    val availableFilters: DealFilters = DealFilters(),
    val totalCount: Int = 0
)
