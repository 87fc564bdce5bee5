/*
 * Adapts a Brand into the row model for brand search results, copying the logo URL, name and
 * description for display.
 */
package melvetix.android.search.results.detail.adapter.brands

import melvetix.android.core.model.search.toData
import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel
import melvetix.mobile.models.brand.Brand

class SearchBrandResultVM(
        val searchResult: Brand
): MappingModel<SearchBrandResultVM>, AnalyticalVM {

    /**
     * Built once at construction under the event name search_item_tap, from a mutable copy of the
     * brand's data map.
     */
    override val analyticsPayload = AnalyticsPayloadV2("search_item_tap", searchResult.toData().toMutableMap())

    val imageUrl = searchResult.logoUrl
    val brandName = searchResult.name
    val description = searchResult.description
}
