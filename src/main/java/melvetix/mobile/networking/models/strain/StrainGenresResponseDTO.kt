/*
 * Strain genres payload: genres has no default, so the key is required but may be null.
 */
package melvetix.mobile.networking.models.strain

import kotlinx.serialization.Serializable

@Serializable
internal data class StrainGenresResponseDTO(
    val genres: List<StrainGenreDTO>?,
)
