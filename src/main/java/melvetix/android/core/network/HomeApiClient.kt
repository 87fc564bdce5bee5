/*
 * Turns the dispensary finder results for a location into a Home feed of four blocks.
 * getHomeFeedFinder asks DispensaryApiClient for finder data around the location's latLng, using
 * an initial bounding box, a fixed type string, the zip and a fixed count. It then maps the Finder
 * through convertFinderToHome on the same Single.
 */
package melvetix.android.core.network

import io.reactivex.Single
import melvetix.android.core.firstNotEmpty
import melvetix.android.core.model.BoundingBox
import melvetix.android.core.model.Location
import melvetix.android.core.model.finder.Finder
import melvetix.android.core.model.home.Block
import melvetix.android.core.model.home.BlockType
import melvetix.android.core.model.home.Card
import melvetix.android.core.model.home.Home

class HomeApiClient(private val dispensaryApiClient: DispensaryApiClient) {
    fun getHomeFeedFinder(location: Location): Single<Home> {
        return dispensaryApiClient
            .getFinder(
                location.latLng,
                BoundingBox.initialBoundingBox(location.latLng),
                "dispensary",
                location.zip,
                20
            )
            .map(this::convertFinderToHome)
    }

    // Builds the home feed blocks from the finder response.
    private fun convertFinderToHome(finder: Finder) = Home(
        listOf(
            Block("2", "Mobile Featured", type = BlockType.CAROUSEL,
                cards = finder.featured.map {
                    // Each featured entry becomes a carousel card whose image is chosen by
                    // firstNotEmpty from featuredImageUrl, coverImage and logoImage.
                    Card(
                        header = it.name,
                        image = it.featuredImageUrl.firstNotEmpty(
                            it.coverImage,
                            it.logoImage
                        )
                    )
                }),
            Block("0", "Nearby Dispensaries", "See All", type = BlockType.SIDE_SCROLL,
                cards = finder.nearbyDispensaries.map {
                    // reviewCount is the string form of ratingCount, so 12 becomes "12".
                    Card(
                        header = it.name,
                        subhead = it.tagLine,
                        rating = it.ratingValue,
                        reviewCount = it.ratingCount.toString(),
                        image = it.coverPhoto,
                        status = "Open",
                        subInfo1 = "Closed at 11am"
                    )
                }),
            Block("1", "Nearby Deals", "See All", type = BlockType.LIST,
                cards = finder.nearbyDeals.map {
                    // take(4) runs after mapping, so ten deals give the first four cards.
                    Card(
                        header = it.title,
                        subhead = it.storeName,
                        subInfo1 = it.endDateString,
                        image = it.imageUrl
                    )
                }.take(4)),
            Block("3", "News", "See All", type = BlockType.GRID,
                cards = finder.fallback.map {
                    // News cards use only the title and photo of each fallback entry.
                    Card(header = it.title, image = it.photo)
                })
        )
    )
}
