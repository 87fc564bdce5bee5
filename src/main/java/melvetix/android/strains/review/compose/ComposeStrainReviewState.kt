/*
 * Holds the whole strain review state in one value: the review and strain, section expansion,
 * validation status and result, load and save progress, tags, and three field error flags. Every
 * field has a default.
 */
package melvetix.android.strains.review.compose

import melvetix.android.state.LoadState
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainReview
import melvetix.mobile.models.strain.StrainTags

/**
 * Replaced rather than mutated: each update builds a new instance with copy.
 */
data class ComposeStrainReviewState(
	val review: StrainReview = StrainReview.NONE,
	val strain: Strain = Strain.NONE,

	val sectionState: ComposeStrainReviewSectionState = ComposeStrainReviewSectionState.INIT,
	val validationLoadState: LoadState = LoadState.Init,
	val validationResult: ComposeStrainReviewValidationResult = ComposeStrainReviewValidationResult.NONE,

	val loadState: LoadState = LoadState.Init,
	val saveLoadState: LoadState = LoadState.Init,
	val saveError: Throwable? = null,

	val tags: StrainTags? = null,

	val showConsumptionFormError: Boolean = false,
	val showConsumptionMethodError: Boolean = false,
	val showEffectsError: Boolean = false,
)
