/*
 * Converts a search result's product into the app's Product model, or returns null when no product
 * was present.
 */
package melvetix.android.core.network.model.search

import melvetix.mobile.models.brand.Brand
import melvetix.mobile.models.menu.Product

fun GlobalSearchResultsProductDTO.toProduct(): Product? = product?.let { productDTO ->
  Product(
    id = productDTO.id ?: -1L,
    slug = productDTO.slug.orEmpty(),
    name = productDTO.name.orEmpty(),
    brand = productDTO.brand?.toBrand() ?: Brand.NONE,
    description = productDTO.description.orEmpty(),
    imageUrl = productDTO.imageUrl.orEmpty(),
  )
}
