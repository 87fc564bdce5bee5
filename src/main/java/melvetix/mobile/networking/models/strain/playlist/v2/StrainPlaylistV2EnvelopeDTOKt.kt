/*
 * Flattens the nullable envelope into a StrainPlaylistV2, using empty lists or zero wherever hits,
 * metadata or their inner values are null.
 */
@file:JvmName("StrainPlaylistV2EnvelopeDTOKt")

package melvetix.mobile.networking.models.strain.playlist.v2

import melvetix.mobile.networking.models.common.toFilterGroup
import melvetix.mobile.networking.models.common.toSort
import melvetix.mobile.networking.models.strain.toStrain

internal fun StrainPlaylistV2EnvelopeDTO.toStrainPlaylistV2(): StrainPlaylistV2 {

    val strains = hits?.strain?.map { it.toStrain() } ?: emptyList()

    // Filter groups whose conversion returns null are dropped instead of failing the mapping.
    val availableFilters = metadata?.availableFilters?.mapNotNull { it.toFilterGroup() } ?: emptyList()

    // Each sort entry can expand into several Sort values, and flatMap joins them in order.
    val availableSorts = metadata?.availableSorts?.flatMap { it.toSort() } ?: emptyList()

    val totalCount = metadata?.totalCount ?: 0

    return StrainPlaylistV2(
        strains = strains,
        availableFilters = availableFilters,
        availableSorts = availableSorts,
        totalCount = totalCount,
    )
}
