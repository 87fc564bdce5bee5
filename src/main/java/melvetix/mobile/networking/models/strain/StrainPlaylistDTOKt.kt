/*
 * Turns a decoded playlist into the domain StrainPlaylist, replacing nulls with fallbacks.
 */
package melvetix.mobile.networking.models.strain

import melvetix.mobile.models.strain.LegacyStrainPlaylistType
import melvetix.mobile.models.strain.StrainPlaylist
import melvetix.mobile.models.strain.StrainSort

/**
 * Id falls back to -1 and position to 0; sort strings that StrainSort.parse maps to null are
 * dropped, not kept as null.
 */
fun StrainPlaylistDTO.toStrainPlaylist() =
    StrainPlaylist(
        id = this.id ?: -1,
        slug = this.slug ?: "",
        name = this.name ?: "",
        description = this.description ?: "",
        imageUrl = this.media?.imageUrl ?: "",
        position = this.position ?: 0,
        playlistType = this.playlistType?.let { LegacyStrainPlaylistType.parse(it) },
        strains = this.strains?.map { it.toStrain() }.orEmpty(),
        sortOptions = this.sortOptions?.mapNotNull { StrainSort.parse(it) }.orEmpty())
