/*
 * Turns a Product into the display values, brand label and analytics payload the product result
 * row binds.
 */
package melvetix.android.search.results.detail.adapter.products

import melvetix.android.core.ResourceProvider
import melvetix.android.core.model.toAnalyticsData
import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.search.R
import melvetix.mobile.models.product.Product

class SearchProductResultVM(
    val searchResult: Product
) : MappingModel<SearchProductResultVM>, AnalyticalVM {
    override val analyticsPayload: AnalyticsPayloadV2 = AnalyticsPayloadV2(
        target = "search_item_tap",
        data = searchResult.toAnalyticsData().filterValues { it != null }.mapValues { it.value!! }.toMutableMap()
    )
    val imageUrl: String? = searchResult.imageUrl
    val productName: String = searchResult.name
    val description: String? = searchResult.description
    val brandVisibility: Boolean = !searchResult.brand?.name.isNullOrBlank()

    /**
     * Returns the brand label formatted with the brand name. It returns an empty string when the
     * brand or its name is missing or blank, which is the same case in which brandVisibility is
     * false.
     */
    fun brandText(resourceProvider: ResourceProvider): String {
        val brandName: String = searchResult.brand?.name.orEmpty()
        return when (brandName.isNotBlank()) {
            true -> resourceProvider.getString(R.string.search_result_product_label_brand, brandName)
            false -> ""
        }
    }
}
