/*
 * Holds the string keys of the menu filter groups, so code compares against shared constants
 * rather than repeated literals.
 */
package melvetix.android.core.network.common

object MenuFilterGroupKeys {

    const val pickup = "pickup_available"
    const val price = "filterable_price"
    const val thc = "thc_pips"
    const val cbd = "cbd_pips"
    const val strainName = "strain_name"
    const val brand = "brand_name"
    const val deal = "deal_title"
    const val productCategory = "product_category"
}
