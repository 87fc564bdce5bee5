/*
 * Serializable review metadata whose total count stays null when the payload omits it.
 */
package melvetix.mobile.networking.models.product

import kotlinx.serialization.Serializable

@Serializable
data class ProductReviewsMetadaDTO(val totalCount: Int? = null)
