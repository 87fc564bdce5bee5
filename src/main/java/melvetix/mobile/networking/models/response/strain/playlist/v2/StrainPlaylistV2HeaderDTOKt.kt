/*
 * Converts the header DTO into StrainPlaylistHeaderMetadata, and the JvmName fixes the generated
 * Java class name.
 */
@file:JvmName("StrainPlaylistV2HeaderDTOKt")

package melvetix.mobile.networking.models.response.strain.playlist.v2

import melvetix.mobile.models.strain.StrainPlaylistHeaderMetadata

/**
 * A null title or description becomes an empty string, so this mapping never passes null into the
 * metadata.
 */
fun StrainPlaylistV2HeaderDTO.toStrainPlaylistHeaderMetadata(): StrainPlaylistHeaderMetadata =
    StrainPlaylistHeaderMetadata(
        title.orEmpty(),
        description.orEmpty()
    )
