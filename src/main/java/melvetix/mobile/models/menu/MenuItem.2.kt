package melvetix.mobile.models.menu

import melvetix.mobile.models.strain.Strain

fun MenuItem.webUrlPath(): String =
    "/dispensary-info/${dispensary.slug}/p/$id/product"

fun MenuItem.toAnalyticsData(): Map<String, Any> {
    // Local copy runs the variant lookup once and allows smart casts below.
    val currentVariant = currentVariant
    val currentDeal = currentVariant?.deal

    return buildMap {
        put("menu_item_id", id)
        put("menu_item_name", name)
        put("available_for_pickup", onlineFulfillmentEnabled)
        put("has_deal", currentDeal != null)
        put("is_brand_verified", isBrandVerified)
        productCategory?.value?.let { put("type", it) }

        if (boostTags.isNotEmpty()) {
            // Joined with ", ", e.g. "a, b".
            put("personalizationUserWeightIds", boostTags.joinToString())
        }

        currentVariant?.let { variant ->
            put("sale_count", if (variant.deal != null) 1 else 0)
            variant.offers?.let { offers ->
                put("bogo_count", offers.count { it.kind == MenuDealKind.BOGO })
            }
        }

        if (hasValidThcContent) {
            // Values in units other than percent are left out.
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

        // Identity check against the shared sentinel; safe calls also skip a null strain.
        if (strain !== Strain.NONE) {
            strain?.name?.let { put("strain", it) }
            strain?.id?.let { put("strain_id", it) }
        }
    }
}

/**
 * Null when no variant matches variantId; never MenuItemVariant.NONE.
 */
val MenuItem.currentVariant: MenuItemVariant?
    get() = variants.firstOrNull { it.id == variantId }

// Double.MIN_VALUE marks a missing content value
val MenuItem.hasValidThcContent: Boolean
    get() = thcContent != Double.MIN_VALUE

val MenuItem.hasValidCbdContent: Boolean
    get() = cbdContent != Double.MIN_VALUE
