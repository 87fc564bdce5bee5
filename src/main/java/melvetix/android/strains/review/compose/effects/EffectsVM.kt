/*
 * Builds the effects multi-select state from a review and optional strain tags, plus the error
 * flag and a fixed analytics tag.
 */
package melvetix.android.strains.review.compose.effects

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.strains.review.compose.common.ErrorableVM
import melvetix.android.strains.review.compose.common.MultiSelectVM
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainReview
import melvetix.mobile.models.strain.StrainTags

data class EffectsVM(
    val strain: Strain,
    val review: StrainReview,
    val tags: StrainTags?,
    override val showError: Boolean
) : MultiSelectVM, ErrorableVM, AnalyticalVM {
    override val selectedOptions: Set<String> = (review.feelings + review.negatives).toSet()

    // Selected options are kept even when they are not among the tag effects.
    override val options: Set<String> = tags?.effects?.map { it.displayName }.orEmpty().toSet() + selectedOptions

    override val analyticsPayload: AnalyticsPayloadV2 = AnalyticsPayloadV2("effect")
}
