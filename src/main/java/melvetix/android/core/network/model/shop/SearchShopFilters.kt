package melvetix.android.core.network.model.shop

/**
 * Shop search filters
 */
data class SearchShopFilters(
	val type: String? = null,
	val strainName: String? = null,
	val maxDistance: Double? = null
)
