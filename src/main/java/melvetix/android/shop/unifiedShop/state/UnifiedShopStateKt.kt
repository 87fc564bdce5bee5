/*
 * Adds state helpers built on the reducer object and the state class.
 */
package melvetix.android.shop.unifiedShop.state

import melvetix.mobile.models.product.UnifiedProductResults

/**
 * Absent metadata resets filters and sorts to empty and the count to zero, and items stay
 * unchanged.
 */
fun UnifiedShopStateActions.setMetadata(results: UnifiedProductResults): (UnifiedShopState) -> UnifiedShopState = {
    it.copy(
        availableFilters = results.metadata?.availableFilters ?: listOf(),
        availableSorts = results.metadata?.sorts ?: listOf(),
        itemCount = results.metadata?.totalCount ?: 0
    )
}

/**
 * Matches on group id and the string value, not on a boolean.
 */
fun UnifiedShopState.isMelvetixPickFilterApplied(): Boolean {
    return appliedFilters.any { it.groupId == "is_melvetix_pick" && it.value == "true" }
}
