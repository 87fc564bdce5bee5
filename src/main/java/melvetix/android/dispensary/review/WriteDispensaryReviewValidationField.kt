/*
 * Names the three rating fields that a validation error can point to.
 */
package melvetix.android.dispensary.review

enum class WriteDispensaryReviewValidationField {
    QUALITY_RATING,
    SERVICE_RATING,
    ATMOSPHERE_RATING,
}
