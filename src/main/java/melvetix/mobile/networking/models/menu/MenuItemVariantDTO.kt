/*
 * Network model of a menu item variant; every field is nullable with a null default, so
 * kotlinx.serialization decodes JSON that omits any key.
 */
package melvetix.mobile.networking.models.menu

import kotlinx.serialization.Serializable

@Serializable
data class MenuItemVariantDTO(
  val id: Long? = null,
  val displayQuantity: String? = null,
  val price: Double? = null,
  val quantity: Double? = null,
  val unit: String? = null,
  val deal: MenuDealDTO? = null,
  val offers: List<MenuDealDTO>? = null,
  val medical: Boolean? = null
)
