/*
 * Enumerates home block kinds, each tied to a camel-case apiName string, such as "nearbyDeals" for
 * NEARBY_DEALS.
 */
package melvetix.android.core.network.model.home

enum class HomeBlockType(
  val apiName: String,
) {
  MOBILE_FEATURED(apiName = "mobileFeatured"),
  DISPENSARY_FINDER(apiName = "dispensaryFinder"),
  NEARBY_PICKUP(apiName = "nearbyPickup"),
  STRAIN_EXPLORER(apiName = "strainExplorer"),
  NEARBY_DEALS(apiName = "nearbyDeals"),
  TRENDING_NEWS(apiName = "trendingNews"),
  VIDEO_PLAYLIST(apiName = "videoPlaylist"),
  UNKNOWN(apiName = ""),
}
