/*
 * Moshi model for one article in the global search results. Every field is nullable and defaults
 * to null, so a missing key leaves its property null.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GlobalSearchResultsArticleDTO(
    val author: String? = null,
    val date: String? = null,
    val excerpt: String? = null,
    val id: Long? = null,
    val image: String? = null,
    val link: String? = null,
    val modifiedGmt: String? = null,
    val siteRestrict: String? = null,
    val slug: String? = null,
    val tags: List<String>? = null,
    val title: String? = null,
    val titlePlain: String? = null
)
