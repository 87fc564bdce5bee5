/*
 * Cart item payload nested inside CartItemBodyDTO; every field is nullable and defaults to null,
 * so any subset can be built.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemWriteDTO(
    val menuItemId: Long? = null,
    val variantId: Long? = null,
    val packagePrice: Double? = null,
    val packageSize: String? = null,
    val packageUnit: String? = null,
    val quantity: Int? = null,
    val medical: Boolean? = null
)
