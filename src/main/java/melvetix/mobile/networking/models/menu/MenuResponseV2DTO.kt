/*
 * Serializable envelope carrying nullable menu items and nullable metadata, neither with a
 * default.
 */
package melvetix.mobile.networking.models.menu

import kotlinx.serialization.Serializable

@Serializable
data class MenuResponseV2DTO(
    val data: List<MenuItemDTO>?,
    val metadata: MenuMetadataV2DTO?,
)
