package melvetix.android.core.network.clients

import io.reactivex.Single

import melvetix.android.core.ext.toFormattedCoordinate
import melvetix.android.core.model.finder.FinderBannerAd
import melvetix.android.core.network.apis.ApiOgApi
import melvetix.android.core.network.apis.FinderServiceApi
import melvetix.android.core.network.model.finder.toFinderBannerAd
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.RetailType

class FinderApiClient(private val apiOg: ApiOgApi, private val finderService: FinderServiceApi) {

  /**
   * Latitude and longitude are sent as strings from toFormattedCoordinate, and the retail type is
   * sent as its key. The response is mapped into FinderBannerAd.
   */
  fun getFinderBannerAd(location: Coordinate, retailType: RetailType): Single<FinderBannerAd> {
    return apiOg.mobileBanner(
      latitude = location.latitude.toFormattedCoordinate(),
      longitude = location.longitude.toFormattedCoordinate(),
      retailType = retailType.key()
    ).map {
      it.toFinderBannerAd()
    }
  }
}
