/*
 * Response body holding an optional list of strain genres.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StrainGenresResponseDTO(
    val genres: List<StrainGenreDTO>?,
)
