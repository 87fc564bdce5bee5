/*
 * Serializable response for the v2 strain playlist; hits and metadata both default to null when
 * the payload omits them.
 */
package melvetix.mobile.networking.models.strain.playlist.v2

import kotlinx.serialization.Serializable

@Serializable
data class StrainPlaylistV2ResponseDTO(
  val hits: StrainPlaylistV2HitsDTO? = null,
  val metadata: StrainPlaylistV2MetadataDTO? = null,
)
