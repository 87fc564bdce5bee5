/*
 * Converts the offers metadata payload into the app model, treating a missing total count as zero.
 */
package melvetix.mobile.networking.models.product

import melvetix.mobile.models.product.ProductOffersMetadata

fun ProductOffersMetadataDTO.toProductOffersMetadata(): ProductOffersMetadata {
    return ProductOffersMetadata(
        totalCount = totalCount ?: 0
    )
}
