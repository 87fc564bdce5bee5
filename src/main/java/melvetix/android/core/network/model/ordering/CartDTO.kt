/*
 * Holds a cart as read from the network; every property is nullable and defaults to null, so any
 * key may be absent from the JSON.
 */
package melvetix.android.core.network.model.ordering

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.dispensary.DispensaryDTO
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class CartDTO(
  val id: Long? = null,
  val createdAt: ZonedDateTime? = null,
  val reservationId: Long? = null,
  val cartItems: List<CartItemDTO>? = null,
  val dispensaryData: DispensaryDTO? = null,
  val subtotal: Long? = null,
  val totalDiscountsCents: Long? = null,
  val tax: Long? = null,
)
