/*
 * Serializable article record in which every field is nullable and defaults to null, so missing
 * keys decode as null. The date is read through NullableNativeDateTimeSerializer into a
 * ZonedDateTime.
 */
package melvetix.mobile.models

import java.time.ZonedDateTime

import kotlinx.serialization.Serializable

import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer

@Serializable
data class Article(
    val id: String? = null,
    val title: String? = null,
    val analyticsType: String? = null,
    val author: String? = null,
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val date: ZonedDateTime? = null,
    val text: String? = null,
    val imageUrl: String? = null,
    val link: String? = null,
    val urlSlug: String? = null,
    val category: String? = null
)
