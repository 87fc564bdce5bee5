/*
 * Pairs a package unit and quantity with a LegacyProduct and exposes that product's IProduct
 * properties by forwarding each getter to it. Forwarded values are read from the wrapped product
 * on every access, while data-class equality and copy still cover only id, unit, quantity and
 * product.
 */
package melvetix.android.core.model.menu

import melvetix.mobile.models.menu.ProductType

data class ProductVariant(
    val id: Long = -1L,
    val unit: PackageUnit = PackageUnit.NONE,
    val quantity: Int = 0,
    val product: LegacyProduct = LegacyProduct.NONE
) : IProduct {
    override val type: ProductType?
        get() = product.type

    override val brand: String
        get() = product.brand

    override val name: String
        get() = product.name

    override val thcUnit: String
        get() = product.thcUnit

    override val cbdUnit: String
        get() = product.cbdUnit

    override val cbdContent: Double
        get() = product.cbdContent

    override val thcContent: Double
        get() = product.thcContent

    override val cbdPips: Double
        get() = product.cbdPips

    override val thcPips: Double
        get() = product.thcPips

    override val description: String
        get() = product.description

    override val imageUrl: String
        get() = product.imageUrl

    override val isPickupEnabled: Boolean
        get() = product.isPickupEnabled

    override val isStaffPick: Boolean
        get() = product.isStaffPick

    override val sortOrder: Int
        get() = product.sortOrder

    override val staffPickOrder: Int
        get() = product.staffPickOrder

    override val strainInfo: StrainInfo
        get() = product.strainInfo

    companion object {
        /**
         * Built purely from defaults: id -1, PackageUnit.NONE, quantity 0 and LegacyProduct.NONE.
         */
        val NONE: ProductVariant = ProductVariant()
    }
}
