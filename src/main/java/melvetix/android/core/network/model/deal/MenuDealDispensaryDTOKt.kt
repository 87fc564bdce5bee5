/*
 * Converts a deal's dispensary DTO into the domain Dispensary, putting defaults in place of
 * missing values.
 */
package melvetix.android.core.network.model.deal

import melvetix.android.core.network.model.toDispensaryLocations
import melvetix.android.core.network.model.toLatLng
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Dispensary

fun MenuDealDispensaryDTO.toDispensary(): Dispensary {
  // Falls back to Coordinate.NONE when there is no primary location, and the same coordinate is
  // passed to toDispensaryLocations.
  val coordinate = primaryLocation?.toLatLng() ?: Coordinate.NONE
  return Dispensary(
      id = id ?: 0,
      slug = slug.orEmpty(),
      name = name.orEmpty(),
      locations = locations?.toDispensaryLocations(coordinate).orEmpty(),
      primaryLocation = coordinate,
  )
}
