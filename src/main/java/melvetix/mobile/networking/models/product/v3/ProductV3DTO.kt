/*
 * Serializable product record; every field defaults to null, so missing JSON keys still decode.
 */
package melvetix.mobile.networking.models.product.v3

import kotlinx.serialization.Serializable

@Serializable
data class ProductV3DTO(
  val id: String? = null,
  val attributes: ProductV3AttributesDTO? = null,
  val type: String? = null,
)
