/*
 * Models one serializable menu entry and turns it into a web path and an analytics map. Its
 * defaults make an empty item, and NONE is that item. currentVariant finds the variant whose id
 * equals variantId. toAnalyticsData reads that variant and the content-validity checks to decide
 * which keys the map gets.
 */
package melvetix.mobile.models.menu

import kotlinx.serialization.Serializable
import melvetix.mobile.models.brand.Brand
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.product.Product
import melvetix.mobile.models.strain.Strain

/**
 * Fields missing from input take these defaults, so ids fall back to -1.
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
         * One shared instance built only from defaults.
         */
        val NONE = MenuItem()
    }

}

/**
 * A dispensary slug "x" and id 5 give "/dispensary-info/x/p/5/product".
 */
fun MenuItem.webUrlPath(): String =
    "/dispensary-info/${dispensary.slug}/p/$id/product"

fun MenuItem.toAnalyticsData(): Map<String, Any> {
    // Read once into a local, so the variant list is searched a single time.
    val currentVariant = currentVariant
    val currentDeal = currentVariant?.deal

    return buildMap {
        put("menu_item_id", id)
        put("menu_item_name", name)
        put("available_for_pickup", onlineFulfillmentEnabled)
        put("has_deal", currentDeal != null)
        put("is_brand_verified", isBrandVerified)
        // The key is added only when the category and its value are both non-null.
        productCategory?.value?.let { put("type", it) }

        if (boostTags.isNotEmpty()) {
            // joinToString uses ", ", so ["a", "b"] becomes "a, b".
            put("personalizationUserWeightIds", boostTags.joinToString())
        }

        currentVariant?.let { variant ->
            put("sale_count", if (variant.deal != null) 1 else 0)
            // bogo_count is left out when offers is null and is 0 when no offer is BOGO.
            variant.offers?.let { offers ->
                put("bogo_count", offers.count { it.kind == MenuDealKind.BOGO })
            }
        }

        if (hasValidThcContent) {
            // Only percent values are reported, so 20.5 gives "20.5%" and other units add no key.
            if (thcUnit.equals("percent", ignoreCase = true)) {
                put("thc", "${thcContent}%")
            }
        }
        if (hasValidCbdContent) {
            if (cbdUnit.equals("percent", ignoreCase = true)) {
                put("cbd", "${cbdContent}%")
            }
        }

        if (brand.slug.isNotEmpty()) {
            put("brand_slug", brand.slug)
        }

        // This compares by identity with NONE; a null strain also passes, but the safe calls then
        // add nothing.
        if (strain !== Strain.NONE) {
            strain?.name?.let { put("strain", it) }
            strain?.id?.let { put("strain_id", it) }
        }
    }
}

/**
 * Null when no variant has a matching id, as with the default -1.
 */
val MenuItem.currentVariant: MenuItemVariant?
    get() = variants.firstOrNull { it.id == variantId }

// Double.MIN_VALUE marks a missing content value
val MenuItem.hasValidThcContent: Boolean
    get() = thcContent != null && thcContent != Double.MIN_VALUE

val MenuItem.hasValidCbdContent: Boolean
    get() = cbdContent != null && cbdContent != Double.MIN_VALUE
