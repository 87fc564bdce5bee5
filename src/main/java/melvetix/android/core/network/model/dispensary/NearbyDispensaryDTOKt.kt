/*
 * Maps the network DTO to the Dispensary domain model and fills gaps with defaults. Missing values
 * become empty strings, zero counts and ratings, the epoch for the menu update time, and the
 * device's time zone. Coordinate.NONE is used when no usable first location exists.
 */
package melvetix.android.core.network.model.dispensary

import java.time.ZoneId

import kotlinx.datetime.toKotlinTimeZone

import melvetix.android.core.ext.toZoneId
import melvetix.android.core.model.orEpoch
import melvetix.android.core.network.model.pickup.toSchedule
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.Tier

public fun NearbyDispensaryDTO.toDispensary(): Dispensary {
  // Only the first entry of locations is used, and the top-level latitude and longitude properties
  // are not read. A null or empty list, or a first entry lacking either lat or lon, leads to
  // Coordinate.NONE.
  val coordinate = locations?.firstOrNull()
  val latitude = coordinate?.lat
  val longitude = coordinate?.lon
  // The zone is resolved once and used both for timeZone and for converting the schedule, so the
  // two always agree. With no timeZone, the result depends on the device's default zone.
  val zoneId = timeZone?.toZoneId() ?: ZoneId.systemDefault()

  return Dispensary(
    slug = slug.orEmpty(),
    name = name.orEmpty(),
    timeZone = zoneId.toKotlinTimeZone(),
    schedule = schedule?.toSchedule(zoneId),
    tagline = tagline,
    primaryLocation = if (latitude != null && longitude != null) {
      Coordinate(latitude, longitude)
    } else {
      Coordinate.NONE
    },
    coverImage = coverImage.orEmpty(),
    logoImage = logoImage.orEmpty(),
    lastMenuUpdate = lastMenuUpdate.orEpoch(),
    featureTier = Tier.from(tier ?: 0),
    numberOfReviews = numberOfReviews ?: 0,
    starRating = starRating ?: 0.0
  )
}
