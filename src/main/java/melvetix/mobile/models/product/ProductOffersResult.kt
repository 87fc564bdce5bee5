package melvetix.mobile.models.product

import kotlinx.serialization.Serializable

/**
 * Contains a list of offers for a product, along with metadata about the offers.
 */
@Serializable
data class ProductOffersResult
(
    /**
     * A list of offers for a product.
     */
    val offers: List<ProductOffer>,

    /**
     * Metadata about the offers.
     */
    val metadata: ProductOffersMetadata
)
