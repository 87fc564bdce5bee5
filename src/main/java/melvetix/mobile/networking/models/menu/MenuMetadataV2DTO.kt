/*
 * Serializable menu metadata: optional filter groups, sort groups and total count, all nullable.
 */
package melvetix.mobile.networking.models.menu

import kotlinx.serialization.Serializable

@Serializable
data class MenuMetadataV2DTO(
    val availableFilters: List<MenuFilterGroupDTO>?,
    val availableSorts: List<MenuSortGroupDTO>?,
    val totalCount: Int?
)
