/*
 * Serializable pairing of an offer availability with its required total offer count.
 */
package melvetix.mobile.models.product

import kotlinx.serialization.Serializable

@Serializable
data class ProductOfferAvailability(
    val availability: OfferAvailability,
    val totalOfferCount: Int,
)
