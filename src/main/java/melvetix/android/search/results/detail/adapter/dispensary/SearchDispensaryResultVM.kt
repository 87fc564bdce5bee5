/*
 * Wraps a DispensaryDisplayModel as the row model for dispensary search results; the row reads
 * everything it shows from that display model.
 */
package melvetix.android.search.results.detail.adapter.dispensary

import melvetix.android.core.model.search.toSearchAnalyticsData
import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.core.ui.rv.MappingModel

class SearchDispensaryResultVM(
        val displayModel: DispensaryDisplayModel
): MappingModel<SearchDispensaryResultVM>, AnalyticalVM {

    /**
     * Built once at construction from the dispensary's search analytics data, copied into a
     * mutable map.
     */
    override val analyticsPayload = AnalyticsPayloadV2("search_item_tap", displayModel.dispensary.toSearchAnalyticsData().toMutableMap())
}
