/*
 * Maps a ProductDTO to the domain Product, replacing nulls with fallbacks: id -1, empty strings,
 * and Brand.NONE for a missing brand.
 */
@file:JvmName("ProductDTOKt")

package melvetix.android.core.network.model

import melvetix.android.core.network.model.search.toBrand
import melvetix.mobile.models.brand.Brand
import melvetix.mobile.models.product.Product

fun ProductDTO.toProduct(): Product {
  return Product(
    id = id ?: -1L,
    slug = slug.orEmpty(),
    name = name.orEmpty(),
    brand = brand?.toBrand() ?: Brand.NONE,
    imageUrl = imageUrl.orEmpty(),
    description = description.orEmpty(),
  )
}
