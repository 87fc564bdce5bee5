/*
 * Serializable effect record; every field has a default, so decoding tolerates absent keys.
 */
package melvetix.mobile.models.strain

import kotlinx.serialization.Serializable

@Serializable
data class StrainEffect(
  val name: String = "",
  val votes: Int = 0,
  val score: Double = 0.0,
  val traitsSourceCountTotal: Int = 0,
)
