/*
 * Maps a decoded promotion dispensary onto the app's Dispensary model, filling defaults for absent
 * values and converting each nested deal with toDispensaryPromotion.
 */
package melvetix.android.core.network.model.deal

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Address
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.Tier

fun LegacyPromotionDispensaryDTO.toDispensary(): Dispensary {
    val address1 = address1 ?: ""
    val address2 = address2 ?: ""
    val address = Address(
        address1 = address1,
        city = address2
    )

    // Missing strings become empty and a partial location becomes Coordinate.NONE; the id has
    // "stores-" removed before parsing, so "stores-42" gives 42, while a null or non-numeric id
    // gives 0.
    return Dispensary(
        coverImage = coverImage ?: "",
        promotions = deals?.map { it.toDispensaryPromotion() } ?: listOf(),
        featureTier = Tier.from(tier),
        id = id?.replace("stores-", "")?.toLongOrNull() ?: 0,
        logoImage = logoImage ?: "",
        primaryLocation = if (latitude != null && longitude != null) {
            Coordinate(latitude = latitude, longitude = longitude)
        } else {
            Coordinate.NONE
        },
        name = name ?: "",
        numberOfReviews = numberOfReviews?.toInt(),
        starRating = starRating,
        slug = slug ?: "",
        address = address
    )
}
