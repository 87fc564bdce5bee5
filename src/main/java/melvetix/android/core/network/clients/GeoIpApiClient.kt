/*
 * Resolves the device's approximate location from its IP address through GeoIpApi, turns the
 * response into a Location, and logs every failure along the way. getLocationByIp chains the
 * request into convert. convert fails the Single when coordinates are missing and otherwise fills
 * absent text fields with empty strings.
 */
package melvetix.android.core.network.clients

import io.reactivex.Single

import javax.inject.Singleton

import melvetix.android.core.model.location.Location
import melvetix.android.core.model.location.StateComponent
import melvetix.android.core.network.apis.GeoIpApi
import melvetix.android.core.network.model.geoip.GeoIpDTO
import melvetix.android.core.network.model.geoip.toCoordinates
import melvetix.mobile.logging.Logger

import retrofit2.HttpException

@Singleton
class GeoIpApiClient(
  private val geoIpApi: GeoIpApi
) {
  private val logger = Logger.withContext("GeoIpApiClient")

  fun getLocationByIp(): Single<Location> {
    return geoIpApi.getLocationByIp()
      .flatMap { dto ->
        convert(dto)
      }
      .doOnError {
        if (it is HttpException) {
          // Reading the error body can itself throw; if it does, the original HttpException is
          // logged instead. Logging does not swallow the error, which still reaches the
          // subscriber.
          try {
            it.response()?.errorBody()?.byteString()?.let { byteString ->
              logger.error("Failed to obtain location from IP: $byteString")
            }
          } catch (ex: Throwable) {
            logger.error("Failed to obtain location from IP", it)
          }
        } else {
          logger.error("Failed to obtain location from IP", it)
        }
      }
  }

  private fun convert(dto: GeoIpDTO): Single<Location> {
    val latLng = dto.coordinates?.toCoordinates()
    return if (latLng == null) {
      // A null result from toCoordinates, including a DTO with no coordinates at all, becomes an
      // error, so getLocationByIp logs it like a failed request.
      Single.error(RuntimeException("Unable to parse coordinates from geo ip DTO: $dto"))
    } else {
      Single.just(
        Location(
          latLng,
          dto.formattedLocation.orEmpty(),
          dto.city.orEmpty(),
          StateComponent(
            name = dto.state.orEmpty(),
            shortName = dto.stateCode.orEmpty()
          ),
          dto.zip.orEmpty(),
          dto.country.orEmpty()
        )
      )
    }
  }
}
