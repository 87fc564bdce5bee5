/*
 * Wraps a deal card view model as a list item, with an optional click event and an analytics
 * payload. By default the payload is built from the deal's analytics data after null values are
 * filtered out.
 */
package melvetix.android.ui.deals.recyclerview

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.ui.deals.compose.DealCardViewModel

data class DealCardViewV2RVM(
    val viewModel: DealCardViewModel<*>,
    val clickEvent: Any? = null,
    override val analyticsPayload: AnalyticsPayloadV2 = AnalyticsPayloadV2(
        "deal",
        (viewModel.dealAnalyticsData.filterValues { it != null } as Map<String, Any>).toMutableMap(),
    )
) : MappingModel<DealCardViewV2RVM>, AnalyticalVM {
    // Both checks compare only the deal, so two items with the same deal but a different click
    // event or payload count as the same item with the same contents.
    override fun areItemsTheSame(otherItem: DealCardViewV2RVM): Boolean {
        return otherItem.viewModel.deal == viewModel.deal
    }

    override fun areContentsTheSame(otherItem: DealCardViewV2RVM): Boolean {
        return otherItem.viewModel.deal == viewModel.deal
    }
}
