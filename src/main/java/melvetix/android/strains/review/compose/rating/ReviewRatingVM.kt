/*
 * Turns a Strain and its StrainReview into the values the rating row shows: the nug image URL, the
 * review's rating and whether to show an error. It also supplies the analytics payload.
 */
package melvetix.android.strains.review.compose.rating

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.strains.review.compose.common.ErrorableVM
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainReview

/**
 * Being a data class, equality covers strain, review and showError, so changing any of them makes
 * a different model.
 */
data class ReviewRatingVM(val strain: Strain, val review: StrainReview, override val showError: Boolean) : MappingModel<ReviewRatingVM>, ErrorableVM, AnalyticalVM {
    val strainLogoUrl: String = strain.nugImageUrl

    val rating: Double = review.rating

    /**
     * The comparison is passed explicitly to MappingModel's own implementation.
     */
    override fun areItemsTheSame(other: ReviewRatingVM): Boolean = super<MappingModel>.areItemsTheSame(other)

    override fun areContentsTheSame(other: ReviewRatingVM): Boolean = super<MappingModel>.areContentsTheSame(other)

    /**
     * Each instance reports the same "rating" payload.
     */
    override val analyticsPayload: AnalyticsPayloadV2 = AnalyticsPayloadV2("rating")
}
