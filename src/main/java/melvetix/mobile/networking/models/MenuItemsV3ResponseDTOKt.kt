/*
 * Maps the menu items response DTO to the domain model, turning null data into an empty list and
 * null metadata into default metadata.
 */
package melvetix.mobile.networking.models

import melvetix.mobile.models.menu.MenuItemsV3Response
import melvetix.mobile.models.menu.MenuItemsV3ResponseMetadata
import melvetix.mobile.networking.models.menu.toMenuItem

internal fun MenuItemsV3ResponseDTO.toMenuItemsV3Response(): MenuItemsV3Response {
    // Items whose toMenuItem returns null are dropped.
    val items = data?.mapNotNull { it.toMenuItem() } ?: emptyList()
    val metadata = metadata?.toMenuItemsV3ResponseMetadata()
        ?: MenuItemsV3ResponseMetadata()

    return MenuItemsV3Response(data = items, metadata = metadata)
}
