/*
 * Serializable response wrapper whose hits and metadata sections are optional and default to null
 * when missing.
 */
package melvetix.mobile.networking.models.strain.playlist.v2

import kotlinx.serialization.Serializable

@Serializable
data class StrainPlaylistV2EnvelopeDTO(
    val hits: StrainPlaylistV2HitsDTO? = null,
    val metadata: StrainPlaylistV2MetadataDTO? = null,
)
