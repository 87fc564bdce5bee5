package melvetix.android.home

import io.reactivex.Single
import io.reactivex.functions.Function5

import melvetix.android.core.model.home.Home
import melvetix.android.core.model.home.HomeSection
import melvetix.android.core.model.home.SectionType
import melvetix.android.core.model.location.Location
import melvetix.android.core.model.user.UserDeliveryAddress
import melvetix.android.core.network.clients.DealsApiClient
import melvetix.android.core.network.clients.HomeFeedApiClient
import melvetix.android.core.network.clients.MarqueeAdApiClient
import melvetix.android.core.network.clients.StrainApiClient
import melvetix.mobile.models.MarqueeAd
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuDeal
import melvetix.mobile.models.strain.Strain

/**
 * Loads everything the home screen shows in one go: the feed (which is told to skip trending
 * strains, mobile featured and nearby dispensaries), the regional trending strains, the mobile
 * featured and nearby dispensaries, the featured menu deals and the homepage marquee ads.
 */
class HomeScreenDataSource(
    private val homeFeedApiClient: HomeFeedApiClient,
    private val dealsApiClient: DealsApiClient,
    private val strainApiClient: StrainApiClient,
    private val marqueeAdApiClient: MarqueeAdApiClient
) {

    data class HomescreenResult(
        val legacyHome: Home,
        val marqueeAds: List<MarqueeAd>,
        val mobileFeatured: List<Dispensary>,
        val nearbyDispensaries: List<Dispensary>,
        val deals: List<MenuDeal>
    )

    /**
     * Only a failed feed fails the result. Each of the other lists is its own carousel, which the
     * screen hides while it is empty, so a failed call there gives an empty list.
     */
    fun getHomescreen(
        location: Location,
        deviceLocation: Location,
        deliveryAddress: UserDeliveryAddress
    ): Single<HomescreenResult> {
        val feed = Single.zip(
            homeFeedApiClient.getHomeFeed(location, deviceLocation, deliveryAddress),
            strainApiClient.getRegionalTrendingStrains(location).onErrorReturnItem(emptyList())
        ) { home, strains -> home.withTrendingStrains(strains) }

        return Single.zip(
            feed,
            marqueeAdApiClient.getHomeScreenMarqueeAd(location.latLng).onErrorReturnItem(emptyList()),
            homeFeedApiClient.getMobileFeatured(location.latLng).onErrorReturnItem(emptyList()),
            homeFeedApiClient.getNearbyDispensaries(location.latLng).onErrorReturnItem(emptyList()),
            dealsApiClient.getFeaturedMenuDealsNearby(location.latLng).onErrorReturnItem(emptyList()),
            Function5(::HomescreenResult)
        )
    }

    /**
     * The trending strains become the feed's strain explorer section, which the feed itself no
     * longer sends. No strains, no section.
     */
    private fun Home.withTrendingStrains(strains: List<Strain>): Home =
        if (strains.isEmpty()) this
        else copy(
            sections = sections.filterNot { it.blockType == SectionType.STRAIN_EXPLORER } + HomeSection(
                title = "Trending strains",
                analyticsKey = "trending_strains",
                blockType = SectionType.STRAIN_EXPLORER,
                items = strains,
                ctaAnalyticsTarget = "explore_strains"
            )
        )
}
