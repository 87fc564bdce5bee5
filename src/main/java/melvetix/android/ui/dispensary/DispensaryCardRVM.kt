/*
 * Row model wrapping a dispensary card view model, with an optional click event and the analytics
 * payload for the row.
 */
package melvetix.android.ui.dispensary

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.ui.dispensary.card.DispensaryCardViewModel

data class DispensaryCardRVM(
    val viewModel: DispensaryCardViewModel,
    val clickEvent: Any? = null,
    override val analyticsPayload: AnalyticsPayloadV2
) : MappingModel<DispensaryCardRVM>, AnalyticalVM {

    /**
     * Ignores clickEvent and the analytics payload. A change in device location alone counts as
     * new content and rebinds the row.
     */
    override fun areContentsTheSame(otherItem: DispensaryCardRVM): Boolean =
        viewModel.dispensary == otherItem.viewModel.dispensary &&
            viewModel.deviceLocation == otherItem.viewModel.deviceLocation

    /**
     * Rows are the same item when the dispensary ids match.
     */
    override fun areItemsTheSame(otherItem: DispensaryCardRVM): Boolean =
        viewModel.dispensary.id == otherItem.viewModel.dispensary.id

}
