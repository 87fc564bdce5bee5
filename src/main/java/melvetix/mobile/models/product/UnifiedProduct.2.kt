package melvetix.mobile.models.product

fun UnifiedProduct.toAnalyticsData(): MutableMap<String, Any?> {
    val result = mutableMapOf<String, Any?>(
        "shop_item_id" to id,
        "shop_item_name" to name,
        "type" to type.value,
        "available_for_pickup" to (ProductFulfillmentMethod.PICKUP in fulfillmentMethods),
        "available_for_delivery" to (ProductFulfillmentMethod.DELIVERY in fulfillmentMethods),
        "available_for_shipping" to (ProductFulfillmentMethod.SHIPPING in fulfillmentMethods),
        "has_deal" to dealActive,
    )

    // An empty tag list adds no key; joinToString uses its default ", " separator.
    if (boostTags.isNotEmpty()) {
        result["personalizationUserWeightIds"] = boostTags.joinToString()
    }

    // Absent optional fields leave their key out entirely rather than mapping it to null.
    brand?.let { result["brand_slug"] = it.slug }
    strain?.let { result["strain_id"] = it.id }
    variantId?.let { result["variant_id"] = it }
    dispensary?.let { result["dispensary_slug"] = it.slug }

    return result
}
