/*
 * Holds one brand hit from a search response; every field defaults to null, so absent JSON keys
 * still decode.
 */
package melvetix.mobile.networking.models.search

import kotlinx.serialization.Serializable

@Serializable
data class GlobalSearchResultsBrandDTO(
    val description: String? = null,
    val id: Long? = null,
    val logo: String? = null,
    val name: String? = null,
    val slug: String? = null,
    val tagline: String? = null
)
