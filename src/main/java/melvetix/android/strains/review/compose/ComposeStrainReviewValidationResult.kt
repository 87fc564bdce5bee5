/*
 * Records which parts of a review form passed validation. Every flag defaults to false, so NONE is
 * the all-false result, and its isValid is false.
 */
package melvetix.android.strains.review.compose

data class ComposeStrainReviewValidationResult(
    val isRatingValid: Boolean = false,
    val isTextValid: Boolean = false,
    val isConsumptionFormValid: Boolean = false,
    val isConsumptionMethodValid: Boolean = false,
    val isEffectsValid: Boolean = false
) {
    // rating is the only required field
    val isValid: Boolean
        get() = isRatingValid

    companion object {
        val NONE = ComposeStrainReviewValidationResult()
    }
}
