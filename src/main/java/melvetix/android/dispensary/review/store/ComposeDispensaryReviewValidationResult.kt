/*
 * Holds per-input validation flags for the review's three ratings and its text.
 */
package melvetix.android.dispensary.review.store

data class ComposeDispensaryReviewValidationResult(
    val isAtmosphereRatingValid: Boolean = false,
    val isQualityRatingValid: Boolean = false,
    val isServiceRatingValid: Boolean = false,
    val isTextValid: Boolean = false,
) {
    /**
     * True only when all four flags are true, so NONE, with every flag false, is invalid.
     */
    fun isValid() =
        isAtmosphereRatingValid && isQualityRatingValid && isServiceRatingValid && isTextValid

    companion object {
        val NONE = ComposeDispensaryReviewValidationResult()
    }
}
