package melvetix.mobile.models.menu

import kotlinx.serialization.Serializable
import melvetix.mobile.models.brand.Brand
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.product.Product
import melvetix.mobile.models.strain.Strain

/**
 * Every field has a default, so kotlinx.serialization fills any key missing from the input with
 * it, and MenuItem() needs no arguments.
 */
@Serializable
data class MenuItem(
    val boostTags: List<String> = emptyList(),
    val brand: Brand = Brand.NONE,
    val isBrandVerified: Boolean = false,
    val cbdContent: Double? = null,
    val cbdUnit: String = "",
    val cbdContentLabel: String = "",
    val description: String? = null,
    val dispensary: Dispensary = Dispensary.NONE,
    val displayQuantity: String = "",
    val id: Long = -1,
    val imageUrl: String? = null,
    val isStaffPick: Boolean = false,
    val name: String = "",
    val price: Double = 0.0,
    val productCategory: ProductType? = null,
    val strain: Strain? = null,
    val thcContent: Double? = null,
    val thcUnit: String = "",
    val thcContentLabel: String = "",
    val variantId: Long = -1,
    val variants: List<MenuItemVariant> = emptyList(),
    val product: Product = Product.NONE,
    val onlineFulfillmentEnabled: Boolean = false
) {

    companion object {
        /**
         * Built from defaults alone: id and variantId are -1, lists are empty. Data class equality
         * compares by value, so any default-only item equals NONE.
         */
        val NONE = MenuItem()
    }

}
