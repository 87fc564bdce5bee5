/*
 * Bundles found deals, the filters they allow and a total count, all defaulting to empty.
 */
package melvetix.android.core.model.deal

import melvetix.mobile.models.menu.MenuDeal

data class DealSearchResult(
  val deals: List<MenuDeal> = emptyList(),
  val availableFilters: DealFilters = DealFilters.NONE,
  val totalCount: Int = 0
)
