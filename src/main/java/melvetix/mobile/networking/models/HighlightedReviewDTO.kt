/*
 * Holds one highlighted review as decoded by kotlinx.serialization.
 */
package melvetix.mobile.networking.models

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer

/**
 * Every property defaults to null, so a payload that omits any key still decodes; avatar and
 * starImage are private and not read by the mapper.
 */
@Serializable
public class HighlightedReviewDTO(
    private val avatar: String? = null,
    val consumptionMethod: String? = null,
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val created: ZonedDateTime? = null,
    val id: Long? = null,
    val rating: Double? = null,
    val reportedFeelings: List<String>? = null,
    val reportedFlavors: List<String>? = null,
    private val starImage: String? = null,
    val text: String? = null,
    val upvotesCount: Int? = null,
    val user: HighlightedReviewUserDTO? = null,
)
