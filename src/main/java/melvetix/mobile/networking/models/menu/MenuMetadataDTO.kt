/*
 * Serializable menu metadata; toMenu turns null lists into empty ones and a null count into zero.
 */
package melvetix.mobile.networking.models.menu

import kotlinx.serialization.Serializable

@Serializable
data class MenuMetadataDTO(
	val availableFilters: List<MenuFilterGroupDTO>?,
	val availableSorts: List<String>?,
	val totalCount: Int?
)
