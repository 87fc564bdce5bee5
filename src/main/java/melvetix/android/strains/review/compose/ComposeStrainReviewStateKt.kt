@file:JvmName("ComposeStrainReviewStateKt")

package melvetix.android.strains.review.compose

/**
 * True once the validation load state has succeeded.
 * Once true, the validation error messages are displayed.
 */
val ComposeStrainReviewState.showValidationErrors: Boolean
	get() = validationLoadState.isSuccess

/**
 * Both errors stay hidden until validation succeeds, even when the result marks a field invalid.
 */
val ComposeStrainReviewState.showRatingError: Boolean
	get() = showValidationErrors && !validationResult.isRatingValid

val ComposeStrainReviewState.showTextError: Boolean
	get() = showValidationErrors && !validationResult.isTextValid
