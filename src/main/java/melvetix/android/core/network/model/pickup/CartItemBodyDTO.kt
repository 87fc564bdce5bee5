/*
 * Request body for a cart item write, with a fixed default API version.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemBodyDTO(
    val cartItem: CartItemWriteDTO? = null,
    val forceUpdate: Boolean? = null,
    val dataApiVersion: String = "v3"
)
