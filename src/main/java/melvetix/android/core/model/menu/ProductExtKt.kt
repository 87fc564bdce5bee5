/*
 * Names the product data keys and maps a PackageUnit under three of them.
 */
package melvetix.android.core.model.menu

const val PRODUCT_CBD = "cbd"
const val PRODUCT_PACKAGE_PRICE = "package_price"
const val PRODUCT_PACKAGE_SIZE = "package_size"
const val PRODUCT_PACKAGE_UNIT = "package_unit"
const val PRODUCT_STRAIN = "strain"
const val PRODUCT_STRAIN_ID = "strain_id"
const val PRODUCT_THC = "thc"

/**
 * Price and size are stored as strings, so 12.5 becomes "12.5"; unit is stored as it is.
 */
fun PackageUnit.toData(): Map<String, Any> = mutableMapOf<String, Any>(
    PRODUCT_PACKAGE_UNIT to unit,
    PRODUCT_PACKAGE_PRICE to price.toString(),
    PRODUCT_PACKAGE_SIZE to size.toString()
)
