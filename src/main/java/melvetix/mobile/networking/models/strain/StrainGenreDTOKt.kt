/*
 * Maps a decoded genre payload onto the app's genre model, filling in each absent field.
 */
@file:JvmName("StrainGenreDTOKt")

package melvetix.mobile.networking.models.strain

import melvetix.mobile.models.strain.StrainGenre

/**
 * Null fields become id -1, empty name and description, and position 0. Null playlists become an
 * empty list; otherwise each entry is mapped in order.
 */
fun toStrainGenre(dto: StrainGenreDTO): StrainGenre =
    StrainGenre(
        id = dto.id ?: -1L,
        name = dto.name ?: "",
        description = dto.description ?: "",
        position = dto.position ?: 0,
        playlists = dto.playlists?.map { it.toStrainPlaylist() } ?: emptyList(),
    )
