/*
 * Maps a v2 strain playlist response to the domain StrainPlaylistV2 by running each nested DTO
 * through its own mapper. Missing hits or metadata give empty lists and a total count of zero.
 */
@file:JvmName("StrainPlaylistV2ResponseDTOKt")

package melvetix.mobile.networking.models.strain.playlist.v2

import melvetix.mobile.networking.models.common.toFilterGroup
import melvetix.mobile.networking.models.common.toSort
import melvetix.mobile.networking.models.strain.toStrain

/**
 * Filter groups whose mapping yields null are dropped, and each sort DTO may expand into several
 * sorts, so output sizes can differ from the input lists.
 */
fun StrainPlaylistV2ResponseDTO.toStrainPlaylistV2(): StrainPlaylistV2 = StrainPlaylistV2(
  strains = hits?.strain?.map { strainDTO ->
    strainDTO.toStrain()
  } ?: listOf(),
  availableFilters = metadata?.availableFilters?.mapNotNull { dto ->
    dto.toFilterGroup()
  } ?: listOf(),
  availableSorts = metadata?.availableSorts?.flatMap { dto ->
    dto.toSort()
  } ?: listOf(),
  totalCount = metadata?.totalCount ?: 0,
)
