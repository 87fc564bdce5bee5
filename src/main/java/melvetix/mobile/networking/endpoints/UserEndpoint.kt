/*
 * Wraps authenticated profile, follow, review and account requests and maps their JSON replies
 * into app models. Each method builds one request on an injected client and calls
 * setIncludeAuthHeader(true). The list methods also pass take and skip to setPagination on the
 * URL's query parameters. Replies are read with Ktor's body<T>() into DTOs and turned into models
 * by the to... mappers, with null envelope fields replaced by empty lists or zero. The class keeps
 * no state besides the two clients, so its methods can be called in any order.
 */
package melvetix.mobile.networking.endpoints

import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

import kotlinx.serialization.encodeToString

import melvetix.mobile.models.dispensary.FavoriteDispensariesResult
import melvetix.mobile.models.dispensary.DispensaryPromotion
import melvetix.mobile.models.menu.MenuDeal
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.user.FollowType
import melvetix.mobile.models.user.UserProfileSettings
import melvetix.mobile.models.user.UserProfileSettingsUpdate
import melvetix.mobile.models.user.UserReview
import melvetix.mobile.networking.clients.setIncludeAuthHeader
import melvetix.mobile.networking.clients.internal.ConsumerApiClient
import melvetix.mobile.networking.clients.internal.UserProfileServiceApiClient
import melvetix.mobile.networking.extensions.setPagination
import melvetix.mobile.networking.models.common.DataEnvelopeDTO
import melvetix.mobile.networking.models.common.ReviewType
import melvetix.mobile.networking.models.deals.DispensaryPromotionDTO
import melvetix.mobile.networking.models.deals.toDispensaryPromotion
import melvetix.mobile.networking.models.dispensary.toDispensary
import melvetix.mobile.networking.models.menu.MenuDealDTO
import melvetix.mobile.networking.models.menu.toMenuDeal
import melvetix.mobile.networking.models.strain.toStrain
import melvetix.mobile.networking.models.user.FavoriteDispensariesEnvelopeDTO
import melvetix.mobile.networking.models.user.FavoriteStrainsEnvelopeDTO
import melvetix.mobile.networking.models.user.UserProfileSettingsDTO
import melvetix.mobile.networking.models.user.toUserProfileSettings
import melvetix.mobile.networking.models.user.toUserProfileSettingsDTO
import melvetix.mobile.networking.models.user.UserReviewDTO
import melvetix.mobile.networking.serialization.melvetixJsonPartial

/**
 * Only deleteAccount uses userProfileApiClient; every other method goes through consumerApiClient.
 */
internal class UserEndpoint(
    val consumerApiClient: ConsumerApiClient,
    val userProfileApiClient: UserProfileServiceApiClient
) {
    /**
     * Returns one page of followed menu deals, read from the envelope's data field and mapped one
     * item at a time, so the list keeps the server's order.
     */
    suspend fun getFavoriteDeals(take: Int, skip: Int): List<MenuDeal> {
        val response = consumerApiClient.get("/profile/v1/followed_menu_deals") {
            setIncludeAuthHeader(true)
            url.parameters.setPagination(take, skip)
        }

        return response.call.body<DataEnvelopeDTO<List<MenuDealDTO>>>().data.map { it.toMenuDeal() }
    }

    suspend fun getFavoriteDispensaries(take: Int, skip: Int): FavoriteDispensariesResult {
        val response = consumerApiClient.get("/profile/v1/followed_dispensaries") {
            setIncludeAuthHeader(true)
            url.parameters.setPagination(take, skip)
        }

        // Both dispensaries and metadata may be null. A missing list becomes an empty list, and a
        // missing metadata or count becomes totalCount 0, so a caller cannot tell an absent count
        // from a real zero.
        val dto = response.call.body<FavoriteDispensariesEnvelopeDTO>()
        return FavoriteDispensariesResult(
            dispensaries = dto.dispensaries?.map { it.toDispensary() } ?: listOf(),
            totalCount = dto.metadata?.totalCount ?: 0
        )
    }

    /**
     * Uses the same envelope shape as getFavoriteDeals, but each item is mapped to a
     * DispensaryPromotion.
     */
    suspend fun getFavoritePromotions(take: Int, skip: Int): List<DispensaryPromotion> {
        val response = consumerApiClient.get("/profile/v1/followed_dispensary_deals") {
            setIncludeAuthHeader(true)
            url.parameters.setPagination(take, skip)
        }

        return response.call.body<DataEnvelopeDTO<List<DispensaryPromotionDTO>>>().data.map {
            it.toDispensaryPromotion()
        }
    }

    suspend fun getFavoriteStrains(take: Int, skip: Int): List<Strain> {
        val response = consumerApiClient.get("/profile/v1/favorite_strains") {
            setIncludeAuthHeader(true)
            url.parameters.setPagination(take, skip)
        }

        // A null strains field gives an empty list. Unlike getFavoriteDispensaries, this method
        // returns no total count.
        return response.call.body<FavoriteStrainsEnvelopeDTO>().strains?.map {
            it.toStrain()
        } ?: listOf()
    }

    /**
     * Takes no pagination, because the path returns a single settings object rather than a list.
     */
    suspend fun getUserProfileSettings(): UserProfileSettings {
        val response = consumerApiClient.get("/profile/v1/user") {
            setIncludeAuthHeader(true)
        }

        return response.call.body<UserProfileSettingsDTO>().toUserProfileSettings()
    }

    /**
     * Reads one page of the user's reviews from the envelope's data field.
     */
    suspend fun getUserReviews(take: Int, skip: Int): List<UserReview> {
        val response = consumerApiClient.get("/profile/v1/reviews") {
            setIncludeAuthHeader(true)
            url.parameters.setPagination(take, skip)
        }

        return response.call.body<DataEnvelopeDTO<List<UserReviewDTO>>>().data.map {
            it.toUserReview()
        }
    }

    /**
     * Returns the settings decoded from the PUT reply, so the caller gets what the server reports
     * back and not the update it sent.
     */
    suspend fun putUserProfileSettings(update: UserProfileSettingsUpdate): UserProfileSettings {
        val response = consumerApiClient.put("/profile/v1/user") {
            setIncludeAuthHeader(true)
            contentType(ContentType.Application.Json)
            // The DTO is encoded to a String with melvetixJsonPartial before being sent. Ktor sends
            // a String body as text/plain unless a content type is set, which is why JSON is
            // declared just above.
            setBody(melvetixJsonPartial.encodeToString(update.toUserProfileSettingsDTO()))
        }
        return response.call.body<UserProfileSettingsDTO>().toUserProfileSettings()
    }

    /**
     * The followee id and type go in the query string and the request has no body. The reply is
     * not read.
     */
    suspend fun createFollow(followeeId: Long, type: FollowType) {
        consumerApiClient.post("/followers/v1") {
            setIncludeAuthHeader(true)
            url.parameters["followee_id"] = followeeId.toString()
            url.parameters["followee_type"] = type.value
        }
    }

    /**
     * Sends the same query parameters as createFollow, so the same id and type pair identifies the
     * follow to remove.
     */
    suspend fun deleteFollow(followeeId: Long, type: FollowType) {
        consumerApiClient.delete("/followers/v1") {
            setIncludeAuthHeader(true)
            url.parameters["followee_id"] = followeeId.toString()
            url.parameters["followee_type"] = type.value
        }
    }

    /**
     * The review id goes in the path and the request has no body. Nothing is returned.
     */
    suspend fun upvoteReview(reviewId: Long) {
        consumerApiClient.post("review_votes/v1/$reviewId") {
            setIncludeAuthHeader(true)
        }
    }

    /**
     * Uses the same path as upvoteReview with DELETE, which removes the vote for that review id.
     */
    suspend fun deleteReviewUpvote(reviewId: Long) {
        consumerApiClient.delete("review_votes/v1/$reviewId") {
            setIncludeAuthHeader(true)
        }
    }

    /**
     * type.value becomes the first path segment, so the ReviewType chooses which flag path the id
     * is sent to.
     */
    suspend fun flagReview(type: ReviewType, reviewId: Long) {
        consumerApiClient.post("${type.value}/v1/$reviewId/flag") {
            setIncludeAuthHeader(true)
        }
    }

    /**
     * Sends a DELETE through userProfileApiClient with no user id in the path. The reply is not
     * read.
     */
    suspend fun deleteAccount() {
        userProfileApiClient.delete("/v1/users") {
            setIncludeAuthHeader(true)
        }
    }
}
