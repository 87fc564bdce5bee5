/*
 * Converts the playlist response into its domain model, turning absent hits or metadata into empty
 * lists and a zero total.
 */
package melvetix.mobile.networking.models.response.strain.playlist.v2

import melvetix.mobile.networking.models.toStrain
import melvetix.mobile.networking.models.filtering.toFilterGroup
import melvetix.mobile.networking.models.sort.toSort

/**
 * Filter groups that convert to null are dropped, and each sort entry may expand into several
 * sorts.
 */
internal fun StrainPlaylistV2ResponseDTO.toStrainPlaylistV2(): StrainPlaylistV2 = StrainPlaylistV2(
    strains = hits?.strain?.map { it.toStrain() } ?: emptyList(),
    availableFilters = metadata?.availableFilters?.mapNotNull { it.toFilterGroup() } ?: emptyList(),
    availableSorts = metadata?.availableSorts?.flatMap { it.toSort() } ?: emptyList(),
    totalCount = metadata?.totalCount ?: 0,
)
