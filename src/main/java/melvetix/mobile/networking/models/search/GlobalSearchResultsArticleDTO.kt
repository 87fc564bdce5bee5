/*
 * Models one article hit of a global search response for kotlinx.serialization, with the date read
 * through a custom nullable date-time serializer.
 */
package melvetix.mobile.networking.models.search

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer

/**
 * Every property defaults to null, so a key missing from the JSON decodes to null.
 */
@Serializable
data class GlobalSearchResultsArticleDTO(
        val author: String? = null,
        @Serializable(with = NullableNativeDateTimeSerializer::class)
        val date: ZonedDateTime? = null,
        val excerpt: String? = null,
        val id: Long? = null,
        val image: String? = null,
        val link: String? = null,
        val slug: String? = null,
        val title: String? = null,
)
