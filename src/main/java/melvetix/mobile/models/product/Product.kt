/*
 * Holds one product's catalogue data as an immutable, serializable record, with a default-only
 * instance for when no product is present.
 */
package melvetix.mobile.models.product

import kotlinx.serialization.Serializable
import melvetix.mobile.models.brand.Brand
import melvetix.mobile.models.strain.Strain

/**
 * Every property has a default, so decoding with kotlinx.serialization fills any key missing from
 * the input with that default.
 */
@Serializable
data class Product(
    val id: Long = -1L,
    val slug: String = "",
    val affiliateLinkURL: String? = null,
    val rating: Double = 0.0,
    val brand: Brand? = null,
    val categoryName: String = "",
    val cbdContentLabel: String = "",
    val cbdContentType: String = "",
    val reviewCount: Int = 0,
    val description: String = "",
    val imageUrl: String = "",
    val name: String = "",
    val strain: Strain? = null,
    val subcategoryName: String = "",
    val thcContentLabel: String = "",
    val hasShippingAvailable: Boolean = false
) {
    companion object {
        /**
         * Built from defaults only (id -1), so by data-class equality any all-default Product
         * equals NONE.
         */
        val NONE = Product()
    }
}
