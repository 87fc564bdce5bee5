/*
 * Serializable delivery and pickup amount groups; each decodes to null when the input omits it.
 */
package melvetix.mobile.models.product

import kotlinx.serialization.Serializable

@Serializable
data class OfferAvailability(val delivery: OfferAvailabilityAmounts? = null, val pickup: OfferAvailabilityAmounts? = null)
