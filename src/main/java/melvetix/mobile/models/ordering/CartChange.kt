/*
 * A serializable record describing one change to a cart, tied to a single variant.
 */
package melvetix.mobile.models.ordering

import kotlinx.serialization.Serializable

/**
 * Defaults let decoded payloads omit reason, menuDealIds and readableMessage.
 */
@Serializable
data class CartChange (
            val type: CartChangeType,
            val message: String,
           val variantId: Long,
           val reason: String? = null,
           val menuDealIds: List<Long> = listOf(),
           val readableMessage: String? = null
)
