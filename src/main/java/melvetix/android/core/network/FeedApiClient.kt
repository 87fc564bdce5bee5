/*
 * Fetches home and card feeds through FeedApi for a given location. Each call sends the same
 * format and coordinate query map, runs on the IO scheduler and converts the response DTOs into
 * model objects.
 */
package melvetix.android.core.network

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import melvetix.android.core.model.Location
import melvetix.android.core.model.home.Card
import melvetix.android.core.model.home.Home
import melvetix.android.core.network.apis.FeedApi
import melvetix.android.core.network.model.home.toCards
import melvetix.android.core.network.model.home.toHome
import melvetix.android.core.network.model.home.toLoadingHome

@Singleton
class FeedApiClient(private val api: FeedApi) {

    fun getHomeFeed(location: Location): Single<Home> {
        return api.getHomeFeed(feedParamsMap(location))
            .subscribeOn(Schedulers.io())
            .map { dto -> dto.toHome().toLoadingHome() }
    }

    fun getHomeFeedBlocks(location: Location): Single<Home> {
        return api.getHomeFeedBlocks(feedParamsMap(location))
            .subscribeOn(Schedulers.io())
            .map { dto -> dto.toHome().toLoadingHome() }
    }

    /**
     * feedUrl is passed to FeedApi unchanged, together with the shared query map.
     */
    fun getCardFeed(feedUrl: String, location: Location): Single<List<Card>> {
        return api.getFeed(feedUrl, feedParamsMap(location))
            .subscribeOn(Schedulers.io())
            .map { dto -> dto.toCards() }
    }

    /**
     * Coordinates go through Double.toString, so 51.5 is sent as "51.5" and a value as small as
     * 0.0001 as "1.0E-4".
     */
    private fun feedParamsMap(location: Location) = mapOf(
        "format" to "card",
        "lat" to location.latLng.latitude.toString(),
        "lon" to location.latLng.longitude.toString())
}
