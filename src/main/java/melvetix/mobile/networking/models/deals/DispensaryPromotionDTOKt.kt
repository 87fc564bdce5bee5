/*
 * Converts a promotion DTO with nullable fields into a DispensaryPromotion, replacing missing text
 * with empty strings and building a nested Dispensary from the flat dispensary fields.
 */
package melvetix.mobile.networking.models.deals

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryLocation
import melvetix.mobile.models.dispensary.DispensaryPromotion
import melvetix.mobile.networking.models.common.toCoordinate

/**
 * A null location list becomes an empty list, so the Dispensary always gets a non-null locations
 * list.
 */
fun DispensaryPromotionDTO.toDispensaryPromotion(): DispensaryPromotion{
    // The first location in the list is treated as the primary one
    val dispensaryLocationList = dispensaryLocations?.mapIndexed { index, latLonDTO ->
        DispensaryLocation(isPrimary = index == 0, latLng = latLonDTO.toCoordinate())
    }.orEmpty()
    // Start and end dates pass through unchanged; a missing dispensary id becomes 0, and with no
    // locations primaryLocation falls back to Coordinate.NONE.
    return DispensaryPromotion(
        id = this.id.orEmpty(),

        details = this.content.orEmpty(),

        finePrint = this.finePrint.orEmpty(),

        endDate = this.endDate,

        title = this.title.orEmpty(),

        startDate = this.startDate,

        imageUrl = this.imageUrl.orEmpty(),

        dispensary = Dispensary(
            id = this.dispensaryId?.toLong() ?: 0,
            slug = this.dispensarySlug.orEmpty(),
            name = this.dispensaryName.orEmpty(),
            locations = dispensaryLocationList,
            primaryLocation = dispensaryLocationList.find { it.isPrimary }?.latLng ?: Coordinate.NONE,
            logoImage = this.dispensaryLogoImageUrl.orEmpty()
        )
    )
}
