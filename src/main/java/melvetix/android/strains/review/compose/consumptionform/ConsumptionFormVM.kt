/*
 * Holds a review's consumption form for the single-select row, along with whether to show its
 * error and a fixed analytics tag.
 */
package melvetix.android.strains.review.compose.consumptionform

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.strains.review.compose.common.ErrorableVM
import melvetix.android.strains.review.compose.common.SingleSelectVM
import melvetix.mobile.models.strain.StrainReview

data class ConsumptionFormVM(
    val review: StrainReview,
    override val showError: Boolean
) : SingleSelectVM, ErrorableVM, AnalyticalVM {
    /**
     * A review without a consumption form gives an empty selection instead of null.
     */
    override val selectedOption: String = review.consumptionForm?.value.orEmpty()
    override val analyticsPayload: AnalyticsPayloadV2 = AnalyticsPayloadV2("consumption_form")
}
