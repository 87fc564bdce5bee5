/*
 * Serializable wrapper for a user's favorite strains; the list defaults to null when absent.
 */
package melvetix.mobile.networking.models.user

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.strain.StrainDTO

@Serializable
data class FavoriteStrainsDTO(
  val strains: List<StrainDTO>? = null,
)
