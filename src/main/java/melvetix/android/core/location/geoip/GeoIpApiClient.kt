/*
 * Fetches IP-based coordinates through the injected API and maps each response into a Maybe of
 * LatLng.
 */
package melvetix.android.core.location.geoip

import io.reactivex.Maybe
import javax.inject.Singleton
import melvetix.android.core.model.LatLng

@Singleton
class GeoIpApiClient(
    private val geoIpApi: GeoIpApi
) {
    fun getLocationByIp(): Maybe<LatLng> =
        geoIpApi.getLocationByIp().flatMapMaybe(::convert)

    /**
     * The Maybe is empty unless both latitude and longitude are present, and a missing coordinates
     * object counts as absent.
     */
    private fun convert(geoIpDto: GeoIpDTO): Maybe<LatLng> {
        val coordinates = geoIpDto.coordinates
        val latitude = coordinates?.latitude
        val longitude = coordinates?.longitude
        return if (latitude != null && longitude != null) {
            Maybe.just(LatLng(latitude, longitude))
        } else {
            Maybe.empty()
        }
    }
}
