/*
 * Converts a nullable network product record into the app's Product model, giving each missing
 * scalar a fixed default.
 */
package melvetix.mobile.networking.models.product

import melvetix.mobile.models.product.Product
import melvetix.mobile.networking.models.common.toBrand
import melvetix.mobile.networking.models.strain.toStrain

/**
 * A missing id becomes -1 and missing text becomes an empty string. Brand and strain stay null
 * when absent and otherwise go through their own converters.
 */
fun ProductDTO.toProduct(): Product = Product(
    id = id ?: -1,
    slug = slug ?: "",
    affiliateLinkURL = affiliateLinkUrl ?: "",
    rating = avgApprovedPublicReviewRating ?: 0.0,
    brand = brand?.toBrand(),
    categoryName = categoryName ?: "",
    cbdContentLabel = cbdContentLabel ?: "",
    reviewCount = countApprovedPublicReviews ?: 0,
    description = description ?: "",
    imageUrl = imageUrl ?: "",
    name = name ?: "",
    strain = strain?.toStrain(),
    subcategoryName = subcategoryName ?: "",
    thcContentLabel = thcContentLabel ?: "",
    hasShippingAvailable = hasShippingAvailable ?: false
)
