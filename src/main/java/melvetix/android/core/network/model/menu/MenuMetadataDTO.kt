/*
 * Nullable metadata fields with no defaults, so each must be passed, possibly as null, when
 * constructing.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuMetadataDTO(
    val availableFilters: List<MenuFilterGroupDTO>?,
    val availableSorts: List<String>?,
    val totalCount: Int?,
)
