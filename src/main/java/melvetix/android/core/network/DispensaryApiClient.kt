/*
 * Fetches finder home data from MelvetixVNextApi and turns it into a Finder model. getFinder
 * copies the bounding box and packs the user location, location type, zip code and take into a
 * query map. It then maps the response with FinderConversionUtils and subscribes on the IO
 * scheduler.
 */
package melvetix.android.core.network

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Singleton

import melvetix.android.core.model.BoundingBox
import melvetix.android.core.model.LatLng
import melvetix.android.core.model.finder.Finder

@Singleton
class DispensaryApiClient(
  private val api: MelvetixVNextApi
) {

  fun getFinder(
    userLocation: LatLng,
    boundingBox: BoundingBox,
    locationType: String,
    zipCode: String,
    take: Int
  ): Single<Finder> {
    // locationType is sent twice, under both the location_type and subject keys.
    return api.getFinderHomeInfo(
      boundingBox = convertBoundingBoxDTO(boundingBox),
      query = mapOf(
        "latitude" to userLocation.latitude,
        "longitude" to userLocation.longitude,
        "location_type" to locationType,
        "subject" to locationType,
        "zipcode" to zipCode,
        "features_take" to take
      )
    )
      .map(FinderConversionUtils::convertFinderDTO)
      .subscribeOn(Schedulers.io())
  }

  /**
   * Rebuilds the box corner by corner, so the request gets new LatLng objects rather than the
   * caller's.
   */
  private fun convertBoundingBoxDTO(boundingBox: BoundingBox): BoundingBox {
    return BoundingBox(
      southwest = convertLatLngDTO(boundingBox.southwest),
      northeast = convertLatLngDTO(boundingBox.northeast)
    )
  }

  private fun convertLatLngDTO(latLng: LatLng): LatLng {
    return LatLng(
      latitude = latLng.latitude,
      longitude = latLng.longitude
    )
  }
}
