/*
 * Serializable flavor record; unlike effects, every field must be present when decoding.
 */
package melvetix.mobile.models.strain

import kotlinx.serialization.Serializable

@Serializable
data class StrainFlavor(
  val name: String,
  val score: Double,
  val votes: Int,
)
