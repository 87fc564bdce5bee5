/*
 * Maps a HighlightedReviewDTO to the StrainReview model, replacing each missing value with a
 * neutral default; only the consumption method and creation date stay nullable.
 */
package melvetix.mobile.networking.models

import java.time.ZonedDateTime
import melvetix.mobile.models.strain.ConsumptionMethod
import melvetix.mobile.models.strain.StrainReview

public fun HighlightedReviewDTO.toReview(): StrainReview {
    val consumptionMethodValue: String? = this.consumptionMethod

    // ConsumptionMethod.parse runs only when a string is present; a null value skips it.
    val consumptionMethod: ConsumptionMethod? = consumptionMethodValue?.let {
        ConsumptionMethod.parse(input = it)
    }

    val dateCreated: ZonedDateTime? = this.created

    val reportedFeelings: List<String>? = this.reportedFeelings

    // Null lists become empty lists, so a review without feelings or flavors yields zero entries
    // instead of null.
    val feelings: List<String> = reportedFeelings ?: emptyList()

    val reportedFlavors: List<String>? = this.reportedFlavors

    val flavors: List<String> = reportedFlavors ?: emptyList()

    val id: Long? = this.id

    // Missing id, rating and upvote count fall back to 0, so an absent rating looks the same as a
    // real rating of 0.0.
    val finalId: Long = id ?: 0

    val rating: Double? = this.rating

    val finalRating: Double = rating ?: 0.0

    val text: String? = this.text

    val finalText: String = text ?: ""

    val upvotesCount: Int? = this.upvotesCount

    val finalUpvotesCount: Int = upvotesCount ?: 0

    val user: HighlightedReviewUserDTO? = this.user

    // A null user and a null username both end up as an empty string.
    val username: String? = user?.username

    val finalUsernames: String = username ?: ""

    return StrainReview(
        consumptionMethod = consumptionMethod,
        dateCreated = dateCreated,
        feelings = feelings,
        flavors = flavors,
        upvotesCount = finalUpvotesCount,
        id = finalId,
        rating = finalRating,
        text = finalText,
        username = finalUsernames,
    )
}
