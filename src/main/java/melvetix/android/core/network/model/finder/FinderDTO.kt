/*
 * Groups four finder result sections, each nullable, so any section may be absent and callers must
 * check each one separately.
 */
package melvetix.android.core.network.model.finder

data class FinderDTO(
  val mobileFeatured: FinderFeaturedResultsDTO?,
  val fallbackContent: FinderFallbackResultsDTO?,
  val nearestLocations: FinderNearbyDispensaryResultsDTO?,
  val nearbyDeals: FinderNearbyDealsResultsDTO?,
)
