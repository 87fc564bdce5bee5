/*
 * Adds a getProductOffers overload that takes an optional amount string in place of a filter list,
 * builds the filters from it and calls the interface member. The JvmName annotations fix the class
 * and method names that Java callers see.
 */
@file:JvmName("ProductDetailPageDataSourceKt")

package melvetix.mobile.data.product

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.ordering.OrderMethod

/**
 * Passing a String? amount instead of a filter list selects this overload over the member.
 */
@JvmName("getProductOffers")
suspend fun ProductDetailPageDataSource.getProductOffers(
    slug: String,
    variantId: Long?,
    fulfillment: OrderMethod,
    amount: String?,
    coordinate: Coordinate
) = this@getProductOffers.getProductOffers(
    productSlug = slug,
    variantId = variantId,
    fulfillment = fulfillment,
    filters = mutableListOf<FilterOption>().apply {
        // A null amount gives an empty filter list. Amount "3.5g" gives
        // [FilterOption(groupId="amount", value="3.5g")].
        if (amount != null) {
            this += FilterOption(
                groupId = "amount",
                value = amount
            )
        }
    },
    coordinate = coordinate
)
