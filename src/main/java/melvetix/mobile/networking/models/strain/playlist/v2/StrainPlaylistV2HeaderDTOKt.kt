/*
 * Maps the header DTO to domain metadata, turning each null field into an empty string.
 */
@file:JvmName("StrainPlaylistV2HeaderDTOKt")

package melvetix.mobile.networking.models.strain.playlist.v2

import melvetix.mobile.models.strain.StrainPlaylistHeaderMetadata

fun StrainPlaylistV2HeaderDTO.toStrainPlaylistHeaderMetadata() =
    StrainPlaylistHeaderMetadata(
        title = title.orEmpty(),
        description = description.orEmpty()
    )
