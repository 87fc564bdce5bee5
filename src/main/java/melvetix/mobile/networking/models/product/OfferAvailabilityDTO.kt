/*
 * Groups an offer's optional delivery and pickup availability amounts.
 */
package melvetix.mobile.networking.models.product

import kotlinx.serialization.Serializable

/**
 * Null defaults let either key be missing when decoding.
 */
@Serializable
data class OfferAvailabilityDTO(
    val delivery: OfferAvailabilityAmountsDTO? = null,
    val pickup: OfferAvailabilityAmountsDTO? = null
)
