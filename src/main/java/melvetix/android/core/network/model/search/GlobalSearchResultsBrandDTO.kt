/*
 * Holds one brand hit from global search. Every property is nullable and defaults to null, so any
 * subset of JSON keys parses.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GlobalSearchResultsBrandDTO(
    val availableCountries: List<String>? = null,
    val claimed: Boolean? = null,
    val description: String? = null,
    val id: Long? = null,
    val logo: String? = null,
    val name: String? = null,
    val slug: String? = null,
    val tagline: String? = null
)
