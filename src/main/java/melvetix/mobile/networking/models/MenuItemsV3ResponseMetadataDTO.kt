/*
 * Serializable metadata for a menu-items response. Every field is nullable, so keys missing from
 * the payload decode as null rather than failing.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.menu.MenuFilterGroupDTO
import melvetix.mobile.networking.models.menu.MenuSortGroupDTO

@Serializable
class MenuItemsV3ResponseMetadataDTO(
    val availableFilters: List<MenuFilterGroupDTO>?,
    val availableSorts: List<MenuSortGroupDTO>?,
    val supportedFilters: List<String>?,
    val totalCount: Int?
)
