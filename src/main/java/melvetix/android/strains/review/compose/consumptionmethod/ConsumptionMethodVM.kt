/*
 * Holds a review's consumption method for the single-select row, along with whether to show its
 * error and a fixed analytics tag.
 */
package melvetix.android.strains.review.compose.consumptionmethod

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.strains.review.compose.common.ErrorableVM
import melvetix.android.strains.review.compose.common.SingleSelectVM
import melvetix.mobile.models.strain.StrainReview

data class ConsumptionMethodVM(
    val review: StrainReview,
    override val showError: Boolean
) : SingleSelectVM, ErrorableVM, AnalyticalVM {
    /**
     * A review without a consumption method gives an empty selection instead of null.
     */
    override val selectedOption: String = review.consumptionMethod?.value.orEmpty()
    override val analyticsPayload: AnalyticsPayloadV2 = AnalyticsPayloadV2("consumption_method")
}
