/*
 * Holds the list of favorite strains read from a network response; strains defaults to null when
 * the key is absent.
 */
package melvetix.android.core.network.model.user.favorites

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.stevo.StrainDTO

@JsonClass(generateAdapter = true)
data class FavoriteStrainsResponseDTO(
    val strains: List<StrainDTO>? = null,
)
