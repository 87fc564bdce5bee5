/*
 * Decodes a highlighted strain review from the network and converts it to the app's StrainReview,
 * replacing absent values with defaults.
 */
package melvetix.mobile.networking.models.common

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.models.strain.ConsumptionMethod
import melvetix.mobile.models.strain.StrainReview

/**
 * Every property is nullable and defaults to null, so a payload missing any key still decodes.
 */
@Serializable
class HighlightedReviewDTO(
    val avatar: String? = null,
    val consumptionMethod: String? = null,
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val created: ZonedDateTime? = null,
    val id: Long? = null,
    val rating: Double? = null,
    val reportedFeelings: List<String>? = null,
    val reportedFlavors: List<String>? = null,
    val starImage: String? = null,
    val text: String? = null,
    val upvotesCount: Int? = null,
    val user: HighlightedReviewUserDTO? = null
)

/**
 * Null text and username become "", null lists become empty, and rating, upvotes and id become
 * zero. Only a present consumption method is parsed, and a null date stays null. Avatar and
 * starImage are dropped.
 */
fun HighlightedReviewDTO.toStrainReview() = StrainReview(
    username = user?.username ?: "",
    consumptionMethod = consumptionMethod?.let(ConsumptionMethod::parse),
    createdAt = created,
    feelings = reportedFeelings ?: listOf(),
    flavors = reportedFlavors ?: listOf(),
    rating = rating ?: 0.0,
    helpfulCount = upvotesCount ?: 0,
    text = text ?: "",
    id = id ?: 0L
)
