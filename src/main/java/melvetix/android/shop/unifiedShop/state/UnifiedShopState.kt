/*
 * Holds one immutable snapshot of the shop listing: products, offered and chosen filters and
 * sorts, search text, total count, location, load status and paging position.
 */
package melvetix.android.shop.unifiedShop.state

import melvetix.android.core.model.location.Location
import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.product.UnifiedProduct

/**
 * Every field has a default, so UnifiedShopState() is the empty starting state with only the
 * recommended sort applied.
 */
data class UnifiedShopState(
    val items: List<UnifiedProduct> = listOf(),
    val availableFilters: List<FilterGroup> = listOf(),
    val availableSorts: List<Sort> = listOf(),
    val appliedFilters: Set<FilterOption> = setOf(),
    val appliedSorts: Set<Sort> = setOf(Sort.RECOMMENDED),
    val searchQuery: String = "",
    val itemCount: Int = 0,
    val location: Location? = null,
    val loadState: LoadState = LoadState.Init,
    val pagingContext: SapphirePagingContext = SapphirePagingContext(),
)
