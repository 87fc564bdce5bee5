/*
 * Serializable review result whose reviews default to empty and totalCount to zero when absent.
 */
package melvetix.mobile.models.product

import kotlinx.serialization.Serializable

@Serializable
data class ProductReviewsResult(
    val reviews: List<ProductReview> = emptyList(),
    val totalCount: Int = 0
)
