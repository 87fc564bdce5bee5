/*
 * Wraps a StrainReview for the review text row and exposes its text. It adds an error flag and the
 * "text" analytics payload.
 */
package melvetix.android.strains.review.compose.text

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.strains.review.compose.common.ErrorableVM
import melvetix.mobile.models.strain.StrainReview

data class ReviewTextVM(val review: StrainReview, override val showError: Boolean) : MappingModel<ReviewTextVM>, ErrorableVM, AnalyticalVM {
    /**
     * The text is read once, when the model is built, so later edits need a new model.
     */
    val text: String = review.text

    override fun areItemsTheSame(other: ReviewTextVM): Boolean = super<MappingModel>.areItemsTheSame(other)

    /**
     * The comparison is passed explicitly to MappingModel's own implementation.
     */
    override fun areContentsTheSame(other: ReviewTextVM): Boolean = super<MappingModel>.areContentsTheSame(other)

    override val analyticsPayload: AnalyticsPayloadV2 = AnalyticsPayloadV2("text")
}
