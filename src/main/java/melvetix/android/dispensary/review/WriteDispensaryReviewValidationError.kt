/*
 * Pairs a rating field that failed validation with an Int message.
 */
package melvetix.android.dispensary.review

data class WriteDispensaryReviewValidationError(
    val field: WriteDispensaryReviewValidationField,
    val message: Int,
)
