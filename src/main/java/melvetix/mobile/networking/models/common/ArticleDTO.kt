/*
 * Carries one article's data for kotlinx.serialization; every field is nullable and defaults to
 * null, so absent keys decode without failing.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

@Serializable
data class ArticleDTO(
    val id: String? = null,
    val title: String? = null,
    val titlePlain : String? = null,
    val author : String? = null,
    val category : String? = null,
    val modifiedGmt : String? = null,
    val text : String? = null,
    val thumbnail : String? = null,
    val image : String? = null,
    val slug : String? = null,
    val link : String? = null,
)
