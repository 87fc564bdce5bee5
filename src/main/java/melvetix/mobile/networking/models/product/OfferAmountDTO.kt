/*
 * Serializable label-value pair whose fields both default to null, so decoding accepts either key
 * missing.
 */
package melvetix.mobile.networking.models.product

import kotlinx.serialization.Serializable

@Serializable
data class OfferAmountDTO(
    val label: String? = null,
    val value: String? = null
)
