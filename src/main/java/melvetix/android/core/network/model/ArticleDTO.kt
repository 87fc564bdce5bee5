/*
 * Article data parsed through a generated Moshi adapter. Every field defaults to null, so absent
 * keys are allowed.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * modifiedGmt needs a ZonedDateTime adapter on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class ArticleDTO(
    val id: String? = null,
    val title: String? = null,
    val titlePlain: String? = null,
    val author: String? = null,
    val category: String? = null,
    val modifiedGmt: ZonedDateTime? = null,
    val text: String? = null,
    val thumbnail: String? = null,
    val image: String? = null,
    val slug: String? = null,
    val link: String? = null
)
