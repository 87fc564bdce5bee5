/*
 * Serializable pair of violation type and message, each falling back to an empty string when the
 * field is absent.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryViolationDTO(
  val type: String = "",
  val message: String = ""
)
