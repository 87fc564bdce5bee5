/*
 * Holds a dispensary's average and per-aspect ratings plus its review count, each nullable.
 */
package melvetix.android.core.network.model.dispensary

data class DispensaryRatingsDTO(
    val atmosphereRating: Double?,
    val averageRating: Double?,
    val easeOfRegistrationRating: Double?,
    val packagingQualityRating: Double?,
    val qualityRating: Double?,
    val reviewCount: Long?,
    val serviceRating: Double?
)
