/*
 * Serializable wrapper for a user's favorite dispensaries; the list is null when the payload omits
 * it.
 */
package melvetix.mobile.networking.models.user

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.dispensary.DispensaryDTO

@Serializable
data class FavoriteDispensariesDTO(
  val dispensaries: List<DispensaryDTO>? = null,
)
