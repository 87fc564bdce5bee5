/*
 * Holds a cart response body: the cart and any errors, each null when absent.
 */
package melvetix.android.core.network.model.ordering

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.pickup.PickupApiErrorDTO

@JsonClass(generateAdapter = true)
data class CartResponseBodyDTO(
    val cart: CartDTO? = null,
    val errors: List<PickupApiErrorDTO>? = null,
)
