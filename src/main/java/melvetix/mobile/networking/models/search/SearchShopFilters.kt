package melvetix.mobile.networking.models.search

/** Optional filters for a shop search. */
data class SearchShopFilters(
    val type: String? = null,
    val strainName: String? = null,
    val maxDistance: Double? = null,
)
