/*
 * Fetches marquee ads for a coordinate. Each public method fixes the page type string passed to
 * one shared MelvetixApiClient call.
 */
package melvetix.android.core.network.clients

import io.reactivex.Single
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.MarqueeAd
import melvetix.mobile.networking.clients.MelvetixApiClient

class MarqueeAdApiClient(
    private val melvetixApi: MelvetixApiClient
) {
    fun getStrainListsMarqueeAd(location: Coordinate): Single<List<MarqueeAd>> =
        getMarqueeAds(location, "strains_lists")

    fun getHomeScreenMarqueeAd(location: Coordinate): Single<List<MarqueeAd>> =
        getMarqueeAds(location, "homepage")

    /**
     * The pageType string chooses which page's ads are requested, and this method sets no
     * scheduler of its own.
     */
    private fun getMarqueeAds(location: Coordinate, pageType: String): Single<List<MarqueeAd>> =
        melvetixApi.rxGetMarqueeAds(location, pageType)
}
