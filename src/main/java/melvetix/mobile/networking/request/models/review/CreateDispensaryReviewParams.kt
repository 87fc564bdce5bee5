/*
 * Carries a new dispensary review's ratings, text and flags as a kotlinx-serializable value for a
 * request.
 */
package melvetix.mobile.networking.request.models.review

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a default Json instance leaves default-valued fields out unless
 * encodeDefaults is enabled.
 */
@Serializable
data class CreateDispensaryReviewParams(
    val atmosphereRating: Double = 0.0,
    val isFirstVisit: Boolean = false,
    val isPrivate: Boolean = false,
    val qualityRating: Double = 0.0,
    val serviceRating: Double = 0.0,
    val text: String = "",
    val wouldRecommend: Boolean = false,
    val wouldShopAgain: Boolean = false
)
