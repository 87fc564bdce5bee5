/*
 * Serializable offers metadata payload whose total count defaults to null when missing.
 */
package melvetix.mobile.networking.models.product

import kotlinx.serialization.Serializable

@Serializable
data class ProductOffersMetadataDTO(
    val totalCount: Int? = null
)
