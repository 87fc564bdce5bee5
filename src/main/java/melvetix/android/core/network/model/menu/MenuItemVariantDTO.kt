/*
 * Describes one priced variant of a menu item as parsed by Moshi; every property defaults to null,
 * so keys absent from the JSON stay null.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonClass

import melvetix.android.core.network.model.deal.MenuDealDTO

@JsonClass(generateAdapter = true)
public data class MenuItemVariantDTO(
  val id: Long? = null,
  val cartQuantity: Double? = null,
  val cartUnit: String? = null,
  val displayQuantity: String? = null,
  val price: Double? = null,
  val pricePerUnit: Double? = null,
  val quantity: Double? = null,
  val unit: String? = null,
  val deal: MenuDealDTO? = null,
  val medical: Boolean? = null,
  val offers: List<MenuDealDTO>? = null,
)
