/*
 * Builds update functions for ComposeStrainReviewState: each member takes one new value and
 * returns a lambda that maps a state to a copy with only that field replaced. Nothing changes
 * until a returned lambda is applied to a state, so an update can be created now and applied
 * later. Lambdas can be applied in sequence, each to the previous result; when two set the same
 * field, the later one wins.
 */
package melvetix.android.strains.review.compose

import melvetix.android.state.LoadState
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainReview
import melvetix.mobile.models.strain.StrainTags

object ComposeStrainReviewStateActions {

	fun setReview(
		review: StrainReview,
	) = { state: ComposeStrainReviewState ->
		state.copy(review = review)
	}

	fun setStrain(
		strain: Strain,
	) = { state: ComposeStrainReviewState ->
		state.copy(strain = strain)
	}

	fun setSectionState(
		sectionState: ComposeStrainReviewSectionState,
	) = { state: ComposeStrainReviewState ->
		state.copy(sectionState = sectionState)
	}

	fun setValidationLoadState(
		validationLoadState: LoadState,
	) = { state: ComposeStrainReviewState ->
		state.copy(validationLoadState = validationLoadState)
	}

	fun setValidationResult(
		validationResult: ComposeStrainReviewValidationResult,
	) = { state: ComposeStrainReviewState ->
		state.copy(validationResult = validationResult)
	}

	fun setLoadState(
		loadState: LoadState,
	) = { state: ComposeStrainReviewState ->
		state.copy(loadState = loadState)
	}

	fun setSaveLoadState(
		saveLoadState: LoadState,
	) = { state: ComposeStrainReviewState ->
		state.copy(saveLoadState = saveLoadState)
	}

	/**
	 * Passing null clears a previously stored save error.
	 */
	fun setSaveError(
		saveError: Throwable?,
	) = { state: ComposeStrainReviewState ->
		state.copy(saveError = saveError)
	}

	/**
	 * Null is accepted and stored as is, replacing any earlier tags.
	 */
	fun setTags(
		tags: StrainTags?,
	) = { state: ComposeStrainReviewState ->
		state.copy(tags = tags)
	}

	fun setShowConsumptionFormError(
		showConsumptionFormError: Boolean,
	) = { state: ComposeStrainReviewState ->
		state.copy(showConsumptionFormError = showConsumptionFormError)
	}

	fun setShowConsumptionMethodError(
		showConsumptionMethodError: Boolean,
	) = { state: ComposeStrainReviewState ->
		state.copy(showConsumptionMethodError = showConsumptionMethodError)
	}

	fun setShowEffectsError(
		showEffectsError: Boolean,
	) = { state: ComposeStrainReviewState ->
		state.copy(showEffectsError = showEffectsError)
	}
}
