/*
 * Serializable playlist result holding strains, filter groups, sorts and a total count; each field
 * defaults to an empty list or zero when absent.
 */
package melvetix.mobile.networking.models.strain.playlist.v2

import kotlinx.serialization.Serializable
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.Sort
import melvetix.mobile.models.strain.Strain

@Serializable
data class StrainPlaylistV2(
    val strains: List<Strain> = emptyList(),
    val availableFilters: List<FilterGroup> = emptyList(),
    val availableSorts: List<Sort> = emptyList(),
    val totalCount: Int = 0,
)
