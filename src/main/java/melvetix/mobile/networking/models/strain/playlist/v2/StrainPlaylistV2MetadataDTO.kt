/*
 * Serializable playlist metadata holding filter groups, sort options and a total count.
 */
package melvetix.mobile.networking.models.strain.playlist.v2

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.common.FilterGroupDTO
import melvetix.mobile.networking.models.common.SortDTO

/**
 * Every field is nullable with a null default, so missing keys still decode.
 */
@Serializable
data class StrainPlaylistV2MetadataDTO(
    val availableFilters: List<FilterGroupDTO>? = null,
    val availableSorts: List<SortDTO>? = null,
    val totalCount: Int? = null
)
