/*
 * Serializable holder of OfferAmountDTO entries and an offer count, each defaulting to null when
 * its key is absent.
 */
package melvetix.mobile.networking.models.product

import kotlinx.serialization.Serializable

@Serializable
data class OfferAvailabilityAmountsDTO(
    val amounts: List<OfferAmountDTO>? = null,
    val offerCount: Int? = null
)
