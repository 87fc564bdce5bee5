/*
 * Serializable promo code; qualified defaults to null when the payload omits it.
 */
package melvetix.mobile.models.ordering

import kotlinx.serialization.Serializable

@Serializable
data class PromoCode(
    val id: Long,
    val code: String,
    val qualified: Boolean? = null
)
