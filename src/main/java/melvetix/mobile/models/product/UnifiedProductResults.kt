/*
 * Product list plus metadata; missing fields decode as an empty list and null.
 */
package melvetix.mobile.models.product

import kotlinx.serialization.Serializable

@Serializable
data class UnifiedProductResults(
    val data: List<UnifiedProduct> = emptyList(),
    val metadata: ProductsV3Metadata? = null,
)
