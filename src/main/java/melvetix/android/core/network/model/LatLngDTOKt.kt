/*
 * Turns network coordinates into domain locations and marks as primary the one nearest a given
 * point.
 */
package melvetix.android.core.network.model

import melvetix.android.core.model.ext.distanceBetweenLatLng
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.DispensaryLocation

/**
 * A missing part becomes Double.MIN_VALUE, the smallest positive double, not zero.
 */
public fun LatLngDTO.toLatLng(): Coordinate = Coordinate(lat ?: Double.MIN_VALUE, lon ?: Double.MIN_VALUE)

/**
 * isPrimary tests equality with the chosen point, so every duplicate of that point is marked
 * primary.
 */
private fun LatLngDTO.toDispensaryLocation(primaryLocation: Coordinate?) =
  toLatLng().let { converted ->
    DispensaryLocation(isPrimary = converted == primaryLocation, latLng = converted)
  }

public fun List<LatLngDTO>.toDispensaryLocations(primaryLocation: Coordinate?): List<DispensaryLocation> =
  if (primaryLocation != null) {
    // The location closest to the primary one becomes the primary dispensary location.
    filter { it.lat != null && it.lon != null }
      .minByOrNull {
        // Entries missing lat or lon were filtered out first, so the !! cannot fail. An empty
        // filtered list yields no primary.
        distanceBetweenLatLng(it.lat!!, it.lon!!, primaryLocation.latitude, primaryLocation.longitude)
      }
      ?.toLatLng()
  } else {
    null
  }.let { primary ->
    map { latLng -> latLng.toDispensaryLocation(primary) }
  }
