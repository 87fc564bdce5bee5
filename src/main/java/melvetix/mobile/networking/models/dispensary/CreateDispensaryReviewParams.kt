/*
 * Plain review input with the same fields and defaults as CreateDispensaryReviewDTO, but without
 * serialization support.
 */
package melvetix.mobile.networking.models.dispensary

data class CreateDispensaryReviewParams(
    val atmosphereRating: Double = 0.0,
    val isFirstVisit: Boolean = false,
    val isPrivate: Boolean = false,
    val qualityRating: Double = 0.0,
    val serviceRating: Double = 0.0,
    val text: String = "",
    val wouldRecommend: Boolean = false,
    val wouldShopAgain: Boolean = false,
)
