/*
 * Converts a network product into the app model, substituting defaults for missing fields.
 */
@file:JvmName("ProductDTOKt")

package melvetix.mobile.networking.models

import melvetix.mobile.models.brand.Brand
import melvetix.mobile.models.menu.Product

fun ProductDTO.toProduct(): Product {
    return Product(
        id = id ?: -1,
        name = name ?: "",
        slug = slug ?: "",
        brand = brand?.toBrand() ?: Brand.NONE,
        description = description ?: "",
        imageUrl = imageUrl ?: ""
    )
}
