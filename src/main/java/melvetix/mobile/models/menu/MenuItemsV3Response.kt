/*
 * Kotlinx-serializable response holding menu items with their metadata; neither property has a
 * default, so decoding needs both keys present.
 */
package melvetix.mobile.models.menu

import kotlinx.serialization.Serializable

@Serializable
class MenuItemsV3Response(
    val data: List<MenuItem>,
    val metadata: MenuItemsV3ResponseMetadata)
