/*
 * Converts the nullable metadata DTO into the non-null MenuItemsV3ResponseMetadata model,
 * replacing each missing list with an empty list and a missing count with zero.
 */
package melvetix.mobile.networking.models

import melvetix.mobile.models.menu.MenuItemsV3ResponseMetadata
import melvetix.mobile.models.menu.MenuSorts
import melvetix.mobile.networking.models.menu.MenuFilterGroupDTO
import melvetix.mobile.networking.models.menu.toMenuFilterGroup
import melvetix.mobile.networking.models.menu.toMenuSorts

/**
 * Filter groups that toMenuFilterGroup maps to null are dropped. When availableSorts is null, the
 * sorts come back empty, so the recommended sort is not added either.
 */
fun MenuItemsV3ResponseMetadataDTO.toMenuItemsV3ResponseMetadata() =
    MenuItemsV3ResponseMetadata(
        availableFilters = availableFilters?.mapNotNull(MenuFilterGroupDTO::toMenuFilterGroup) ?: emptyList(),
        availableSorts = getAvailableSorts(),
        supportedFilters = supportedFilters ?: emptyList(),
        totalCount = totalCount ?: 0
    )

// The recommended sort is always offered first.
private fun MenuItemsV3ResponseMetadataDTO.getAvailableSorts() =
    availableSorts?.toMenuSorts()?.toMutableList()?.apply { add(0, MenuSorts.recommended) } ?: emptyList()
