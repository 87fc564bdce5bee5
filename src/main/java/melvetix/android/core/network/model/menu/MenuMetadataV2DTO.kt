/*
 * Same shape as MenuMetadataDTO, except that availableSorts holds MenuSortGroupDTO objects instead
 * of strings.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuMetadataV2DTO(
    val availableFilters: List<MenuFilterGroupDTO>?,
    val availableSorts: List<MenuSortGroupDTO>?,
    val totalCount: Int?,
)
