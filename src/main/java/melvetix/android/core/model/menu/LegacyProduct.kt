/*
 * Holds one menu product as an immutable data class implementing IProduct, where every property
 * has a default so a product can be built from any subset of fields; NONE is the shared
 * all-defaults instance.
 */
package melvetix.android.core.model.menu

import melvetix.mobile.models.menu.MenuItemVariant
import melvetix.mobile.models.menu.ProductType

data class LegacyProduct(
    val id: Long = 0,
    val slug: String = "",

    override val name: String = "",
    override val brand: String = "",
    val brandSlug: String = "",
    val units: List<PackageUnit> = emptyList(),
    val lowestUnit: PackageUnit = PackageUnit.NONE,
    val discountAmount: Int = 0,
    val discountType: DiscountType = DiscountType.NONE,
    val variants: List<MenuItemVariant> = emptyList(),
    val displayQuantity: String = "",
    val price: Double = 0.0,
    override val type: ProductType? = null,
    override val imageUrl: String = "",
    override val isPickupEnabled: Boolean = false,
    override val description: String = "",
    override val strainInfo: StrainInfo = StrainInfo.NONE,
    override val thcContent: Double = Double.MIN_VALUE,
    override val cbdContent: Double = Double.MIN_VALUE,
    override val thcUnit: String = "",
    override val cbdUnit: String = "",
    override val thcPips: Double = 0.0,
    override val cbdPips: Double = 0.0,
    override val sortOrder: Int = 0,
    override val isStaffPick: Boolean = false,
    override val staffPickOrder: Int = 0
) : IProduct {
    companion object {
        /**
         * Data class equality compares every property, so any LegacyProduct() built with all
         * defaults equals NONE and passes a NONE check.
         */
        val NONE = LegacyProduct()
    }
}
