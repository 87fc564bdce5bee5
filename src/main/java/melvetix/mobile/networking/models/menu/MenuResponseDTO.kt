/*
 * Serializable menu payload; data and metadata both default to null when absent.
 */
package melvetix.mobile.networking.models.menu

import kotlinx.serialization.Serializable

@Serializable
data class MenuResponseDTO(
	val data: List<MenuItemDTO>? = null,
	val metadata: MenuMetadataDTO? = null
)
