/*
 * Holds the decoded genre list. The list is nullable but, unlike the genre fields, has no default.
 */
package melvetix.mobile.networking.models.strain

import kotlinx.serialization.Serializable

@Serializable
data class StrainGenresEnvelopeDTO(
    val genres: List<StrainGenreDTO>?
)
