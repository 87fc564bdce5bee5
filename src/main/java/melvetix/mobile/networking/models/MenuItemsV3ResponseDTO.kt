/*
 * Serializable menu items envelope in which both the item list and the metadata may be null.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.menu.MenuItemDTO

@Serializable
class MenuItemsV3ResponseDTO(
    val data: List<MenuItemDTO>?,
    val metadata: MenuItemsV3ResponseMetadataDTO?,
)
