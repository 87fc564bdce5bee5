/*
 * Fields sent to create a dispensary review. Each one is nullable and defaults to null, so a
 * caller can set any subset of them.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreateDispensaryReviewDTO(
    val isFirstOrder: Boolean? = null,
    val isFirstVisit: Boolean? = null,
    val isLicensedProvider: Boolean? = null,
    val isPrivate: Boolean? = null,
    val text: String? = null,
    val wouldRecommend: Boolean? = null,
    val wouldShopAgain: Boolean? = null,
    val atmosphereRating: Double? = null,
    val qualityRating: Double? = null,
    val serviceRating: Double? = null
)
