/*
 * Fetches one GeoIpDTO from the geoip endpoint and sends no parameters.
 */
package melvetix.android.core.network.apis

import io.reactivex.Single
import melvetix.android.core.network.model.geoip.GeoIpDTO
import retrofit2.http.GET

interface GeoIpApi {
  @GET("geoip")
  fun getLocationByIp(): Single<GeoIpDTO>
}
