/*
 * Maps network DTOs for search dispensaries and brands to app models, replacing missing values
 * with empty strings, zeros, empty lists, null or Coordinate.NONE.
 */
package melvetix.android.core.network.model.search

import java.time.ZoneId
import melvetix.android.core.ext.toZoneId
import melvetix.android.core.network.common.orZero
import melvetix.android.core.network.model.pickup.toSchedule
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.brand.Brand
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryFlag

fun LegacySearchDispensaryDTO.toDispensary(): Dispensary {
    // A missing timeZone falls back to the device's default zone, which is then used to build the
    // weekly schedule.
    val preferredZoneId = timeZone
        ?.toZoneId()
        ?: ZoneId.systemDefault()

    // Only the weekly part of the schedule is used, and a schedule without it maps to null.
    val schedule = this.schedule
        ?.let { schedule ->
            if (schedule.weekly != null) {
                schedule.weekly!!.toSchedule(preferredZoneId)
            } else null
        }

    // Missing id or ratings become 0. Tags that DispensaryFlag.parse maps to null are dropped.
    // Only the first map marker gives the coordinate, a null or empty list gives Coordinate.NONE,
    // and a marker without a location gives (0.0, 0.0).
    return Dispensary(
        id = id ?: 0,
        retailerId = slug.orEmpty(),
        name = name.orEmpty(),
        rating = ratings?.averageRating.orZero().toDouble(),
        reviewCount = ratings?.reviewCount.orZero().toInt(),
        logoImageUrl = logoUrl.orEmpty(),
        flags = (tags ?: emptyList()).mapNotNull { DispensaryFlag.parse(it) },
        schedule = schedule,
        coordinate = mapMarkerLocations
            ?.takeIf { it.isNotEmpty() }
            ?.first()
            ?.run { Coordinate(latitude = location?.lat.orZero().toDouble(), longitude = location?.lon.orZero().toDouble()) }
            ?: Coordinate.NONE,
        description = description.orEmpty()
    )
}

/**
 * Each missing field becomes 0 or an empty string, so the Brand has no null fields.
 */
fun BrandDTO.toBrand(): Brand =
    Brand(
        id = id.orZero(),
        slug = slug.orEmpty(),
        name = name.orEmpty(),
        description = description.orEmpty(),
        logo = logo.orEmpty(),
        tagline = tagline.orEmpty()
    )
