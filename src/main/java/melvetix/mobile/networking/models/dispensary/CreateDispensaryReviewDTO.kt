/*
 * Serializable dispensary review payload in which every field has a default, so any of them may be
 * omitted when constructing it.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
internal data class CreateDispensaryReviewDTO(
    val atmosphereRating: Double = 0.0,
    val isFirstVisit: Boolean = false,
    val isPrivate: Boolean = false,
    val qualityRating: Double = 0.0,
    val serviceRating: Double = 0.0,
    val text: String = "",
    val wouldRecommend: Boolean = false,
    val wouldShopAgain: Boolean = false,
)
