/*
 * Serializable list of labelled amounts plus an offer count; both fields must be present when
 * decoding.
 */
package melvetix.mobile.models.product

import kotlinx.serialization.Serializable

@Serializable
data class OfferAvailabilityAmounts(val amounts: List<OfferAmount>, val offerCount: Int)
