/*
 * Optional shop search criteria; every field defaults to null, so callers set only what they need.
 */
package melvetix.mobile.networking.models

data class SearchShopFilters(
    val type: String? = null,
    val strainName: String? = null,
    val maxDistance: Double? = null
)
