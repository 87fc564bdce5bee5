/*
 * Wraps an optional product from a search result and converts it into the app's Product model.
 */
package melvetix.mobile.networking.models.search

import kotlinx.serialization.Serializable
import melvetix.mobile.models.product.Product
import melvetix.mobile.networking.models.product.ProductDTO
import melvetix.mobile.networking.models.product.toProduct

@Serializable
data class GlobalSearchResultsProductDTO(
    val product: ProductDTO? = null,
)

/**
 * A missing product gives Product.NONE, so callers never get a null Product.
 */
fun GlobalSearchResultsProductDTO.toProduct(): Product = this.product?.toProduct() ?: Product.NONE
