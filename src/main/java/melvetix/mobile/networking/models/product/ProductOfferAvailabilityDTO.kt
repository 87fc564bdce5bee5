/*
 * Serializable offer availability payload whose two fields default to null when absent.
 */
package melvetix.mobile.networking.models.product

import kotlinx.serialization.Serializable

@Serializable
data class ProductOfferAvailabilityDTO(
    val availability: OfferAvailabilityDTO? = null,
    val totalOfferCount: Int? = null
)
