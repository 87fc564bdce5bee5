/*
 * Converts a promotion dispensary DTO with nullable fields into a Dispensary, filling missing text
 * with empty strings.
 */
package melvetix.mobile.networking.models

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Address
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.Tier

/**
 * The id has "stores-" removed, so "stores-42" becomes 42; a null or non-numeric id becomes 0.
 */
internal fun LegacyPromotionDispensaryDTO.toDispensary(): Dispensary = Dispensary(
    id = this.id?.replace("stores-", "")?.toLongOrNull() ?: 0L,
    slug = this.slug ?: "",
    address = Address(address1 = this.address1.orEmpty(), address2 = this.address2.orEmpty()),
    deals = this.deals?.map {
        // A null deals list yields an empty list.
        it.toDispensaryPromotion()
    } ?: listOf(),
    coverImage = this.coverImage ?: "",
    location = this.let {
        // Location is set only when both coordinates are present; otherwise it is null.
        if (it.latitude != null && it.longitude != null) Coordinate(it.latitude, it.longitude) else null
    },
    name = this.name ?: "",
    logoImage = this.logoImage ?: "",
    rating = this.starRating,
    ratingCount = this.numberOfReviews?.toInt(),
    tier = Tier.from(this.tier),
)
