/*
 * Maps a DispensaryPromotionDTO onto the DispensaryPromotion model and the Dispensary inside it,
 * swapping each missing value for a fallback. The coordinate list is converted first, because the
 * dispensary's primary location is taken from it.
 */
package melvetix.android.core.network.model.deal

import melvetix.android.core.ext.orNow
import melvetix.android.core.network.model.toLatLng
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryLocation
import melvetix.mobile.models.dispensary.DispensaryPromotion

public fun DispensaryPromotionDTO.toDispensaryPromotion(): DispensaryPromotion {
    // With three coordinates, only index 0 gets isPrimary true. A null list becomes an empty list
    // rather than null.
    val latLngs = dispensaryLocations?.mapIndexed { index, latLngDTO ->
        DispensaryLocation(
            latLng = latLngDTO.toLatLng(),
            isPrimary = index == 0 // The first location is treated as the primary one
        )
    } ?: listOf()

    // Fallbacks: null strings become empty, null ids and order become 0, and null dates go through
    // orNow. With no locations, find matches nothing, so primaryLocation becomes Coordinate.NONE.
    return DispensaryPromotion(
        id = id.orEmpty(),
        details = content.orEmpty(),
        finePrint = finePrint.orEmpty(),
        endDate = endDate.orNow(),
        title = title.orEmpty(),
        startDate = startDate.orNow(),
        imageUrl = imageUrl.orEmpty(),
        sortOrder = orderNumber ?: 0,
        dispensary = Dispensary(
            id = dispensaryId ?: 0L,
            slug = dispensarySlug.orEmpty(),
            name = dispensaryName.orEmpty(),
            logoImage = dispensaryLogoImageUrl.orEmpty(),
            primaryLocation = latLngs.find { it.isPrimary }?.latLng ?: Coordinate.NONE,
            locations = latLngs
        )
    )
}
