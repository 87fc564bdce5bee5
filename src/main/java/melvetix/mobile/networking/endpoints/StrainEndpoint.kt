/*
 * Wraps the consumer API's strain, strain photo, playlist, genre, tag and review calls behind
 * suspend methods. Each method makes a single GET or POST through the shared ConsumerApiClient and
 * shapes the query string or JSON body inside the request builder lambda. It then decodes the
 * response into a DTO type, unwrapping DataEnvelopeDTO where the server nests results under data.
 * Most results are converted to app models with a to* mapper, while the photo calls return DTOs as
 * received. The class keeps no state besides the client, so its methods need no call order.
 */
package melvetix.mobile.networking.endpoints

import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlin.time.Duration.Companion.minutes

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.VideoDetail
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainFeeling
import melvetix.mobile.models.strain.StrainFilters
import melvetix.mobile.models.strain.StrainGenre
import melvetix.mobile.models.strain.StrainPlaylist
import melvetix.mobile.models.strain.StrainReview
import melvetix.mobile.models.strain.StrainSort
import melvetix.mobile.models.strain.StrainTags
import melvetix.mobile.models.strain.StrainPlaylistHeaderMetadata
import melvetix.mobile.networking.clients.internal.ConsumerApiClient
import melvetix.mobile.networking.clients.setCacheFor
import melvetix.mobile.networking.clients.setIncludeAuthHeader
import melvetix.mobile.networking.extensions.setLatLon
import melvetix.mobile.networking.extensions.setPagination
import melvetix.mobile.networking.models.common.DataEnvelopeDTO
import melvetix.mobile.networking.models.common.VideoDetailDTO
import melvetix.mobile.networking.models.common.toVideoDetail
import melvetix.mobile.networking.models.strain.CreateStrainReviewDTO
import melvetix.mobile.networking.models.strain.GetStrainPlaylistV2Params
import melvetix.mobile.networking.models.strain.StrainDTO
import melvetix.mobile.networking.models.strain.StrainGenresEnvelopeDTO
import melvetix.mobile.networking.models.strain.StrainPhotoDTO
import melvetix.mobile.networking.models.strain.StrainPlaylistDTO
import melvetix.mobile.networking.models.strain.StrainReviewDTO
import melvetix.mobile.networking.models.strain.StrainTagsEnvelopeDTO
import melvetix.mobile.networking.models.strain.toStrain
import melvetix.mobile.networking.models.strain.toStrainGenre
import melvetix.mobile.networking.models.strain.toStrainPlaylist
import melvetix.mobile.networking.models.strain.toStrainReview
import melvetix.mobile.networking.models.strain.toStrainTags
import melvetix.mobile.networking.models.strain.playlist.v2.StrainPlaylistV2
import melvetix.mobile.networking.models.strain.playlist.v2.StrainPlaylistV2EnvelopeDTO
import melvetix.mobile.networking.models.strain.playlist.v2.StrainPlaylistV2HeaderDTO
import melvetix.mobile.networking.models.strain.playlist.v2.toStrainPlaylistHeaderMetadata
import melvetix.mobile.networking.models.strain.playlist.v2.toStrainPlaylistV2

class StrainEndpoint(val consumerApiClient: ConsumerApiClient) {
    suspend fun getStrains(
        sort: StrainSort?,
        filters: StrainFilters?,
        take: Int,
        skip: Int,
    ): List<Strain> {
        // Negative feelings are filtered under their own key, all others as effects
        fun StrainFeeling.parameterKey() = when (this) {
            StrainFeeling.PARANOID -> "negatives.${this.value}"
            StrainFeeling.ANXIOUS -> "negatives.${this.value}"
            StrainFeeling.DIZZY -> "negatives.${this.value}"
            StrainFeeling.DRY_EYES -> "negatives.${this.value}"
            StrainFeeling.DRY_MOUTH -> "negatives.${this.value}"
            StrainFeeling.HEADACHE -> "negatives.${this.value}"
            else -> "effects.${this.value}"
        }

        // Query order is sort, then feeling filters, then categories, then paging. For example, a
        // sort whose value is name with one category gives sort[0][name]=asc, one
        // filter[categories][] entry and the paging parameters.
        val strainEnvelope = consumerApiClient.get("/strains/v1") {
            sort?.also {
                // Only one sort key is ever sent, at index 0, and it is always ascending.
                url.parameters["sort[0][${it.value}]"] = "asc"
            }
            filters?.also {
                it.addFeelings.forEach { feeling ->
                    url.parameters["filter[${feeling.parameterKey()}]"] = "true"
                }

                // Indexed assignment replaces any earlier value for the same key. A feeling listed
                // in both addFeelings and avoidFeelings therefore ends up as false, because this
                // loop runs second.
                it.avoidFeelings.forEach { feeling ->
                    url.parameters["filter[${feeling.parameterKey()}]"] = "false"
                }

                // Categories use append rather than assignment, so two categories produce two
                // filter[categories][] entries instead of one overwriting the other.
                it.categories.forEach { category ->
                    url.parameters.append("filter[categories][]", category.value)
                }
            }

            // Take is passed before skip, matching the order this method receives them.
            url.parameters.setPagination(take, skip)
        }.body<DataEnvelopeDTO<List<StrainDTO>>>()

        return strainEnvelope.data.map {
            it.toStrain()
        }
    }

     suspend fun getStrain(slug: String, locationCoordinate: Coordinate?): Strain {
         // The response may be served from cache for one minute.
         val strainDTO = consumerApiClient.get("/strains/v1/$slug") {
             setCacheFor(1.minutes)

             // Position and nearby similar strains are requested only when a coordinate is given.
             // Without one, the query carries only the video flag.
             locationCoordinate?.also {
                 url.parameters.setLatLon(it)
                 url.parameters.append("include_nearby_similar_strains", "true")
             }

             // The video capability flag is sent on every call, with or without a location.
             url.parameters.append("client_supports[]", "video")
         }.body<StrainDTO>()

        return strainDTO.toStrain()
    }

    suspend fun getStrainPhotos(slug: String, take: Int, skip: Int): List<StrainPhotoDTO> =
        consumerApiClient.get("strain_photos/v1/$slug") {
            url.parameters.append("take", take.toString())
            url.parameters.append("skip", skip.toString())
        }.body<DataEnvelopeDTO<List<StrainPhotoDTO>>>().data

    suspend fun getStrainPhoto(id: Long): StrainPhotoDTO =
        consumerApiClient.get("strain_photos/v1/photo/$id").body<DataEnvelopeDTO<StrainPhotoDTO>>().data

    suspend fun getStrainVideo(slug: String): VideoDetail {
        // The video response is decoded without an envelope.
        return consumerApiClient.get("strains/v1/$slug/videos")
            .body<VideoDetailDTO>()
            .toVideoDetail()
    }

    suspend fun getStrainPlaylist(genre: String, sortBy: String?, take: Int, skip: Int): StrainPlaylist {
        return consumerApiClient.get("/strain_playlists/v1/$genre") {
            // sort_by is left out entirely when sortBy is null, so the server's default order
            // applies.
            sortBy?.also { url.parameters["sort_by"] = it }
            url.parameters.setPagination(take, skip)
        }.body<StrainPlaylistDTO>().toStrainPlaylist()
    }

    suspend fun getStrainPlaylistV2(params: GetStrainPlaylistV2Params): StrainPlaylistV2 {
        return consumerApiClient.get("/strain_playlists/v2") {
            // The new-filters flag is written first, and the params object then adds its own
            // fields to the same query.
            url.parameters["enableNewFilters"] = "true"
            params.writeTo(url.parameters)
        }.body<StrainPlaylistV2EnvelopeDTO>().toStrainPlaylistV2()
    }

    suspend fun getStrainGenres(): List<StrainGenre> {
        val envelope = consumerApiClient.get("/strain_playlist_genres/v1").body<StrainGenresEnvelopeDTO>()

        // A response with null genres yields an empty list rather than an error.
        return envelope.genres?.map { toStrainGenre(it) } ?: emptyList()
    }

    suspend fun getCuratedStrainPlaylistHeader(playlistSlug: String): StrainPlaylistHeaderMetadata {
        // The curated header is looked up by playlist slug, while the dynamic header below is
        // looked up by page category and name. Both share the same DTO and mapping.
        val dto = consumerApiClient.get("/strain_playlists/v2/header/curated"){
            url.parameters["playlistSlug"] = playlistSlug
        }.body<StrainPlaylistV2HeaderDTO>()
        return dto.toStrainPlaylistHeaderMetadata()
    }

    suspend fun getDynamicStrainPlaylistHeader(pageCategory: String, pageName: String): StrainPlaylistHeaderMetadata {
        val dto = consumerApiClient.get("/strain_playlists/v2/header/dynamic"){
            url.parameters["pageCategory"] = pageCategory
            url.parameters["pageName"] = pageName
        }.body<StrainPlaylistV2HeaderDTO>()
        return dto.toStrainPlaylistHeaderMetadata()
    }

    suspend fun createStrainReview(strainSlug: String, review: StrainReview): StrainReview {
        // Inside the builder, review still refers to the parameter, because the local val is not
        // in scope until its initializer finishes.
        val review = consumerApiClient.post("/strain_reviews/v1/$strainSlug") {
            // Review creation asks the client to attach the auth header.
            setIncludeAuthHeader(true)

            contentType(ContentType.Application.Json)
            // Feelings are sent as reported feelings, and the language is always en whatever the
            // review holds.
            setBody(
                CreateStrainReviewDTO(
                    consumptionMethod = review.consumptionMethod?.value,
                    form = review.consumptionForm?.value,
                    isPrivate = review.isPrivate,
                    potency = buildMap {
                        // The potency map is keyed by cannabinoid value. If two entries share a
                        // cannabinoid, the later percentage wins, and an empty potency list sends
                        // an empty map.
                        review.potencies.forEach {
                            put(it.cannabinoid.value, it.percentage)
                        }
                    },
                    rating = review.rating,
                    reportedBenefits = review.benefits,
                    reportedFeelings = review.feelings,
                    reportedFlavors = review.flavors,
                    reportedNegatives = review.negatives,
                    text = review.text,
                    language = "en"
                )
            )
        }.body<DataEnvelopeDTO<StrainReviewDTO>>()

        // Here review is the decoded envelope, so the returned review reflects what the server
        // stored rather than the object passed in.
        return review.data.toStrainReview()
    }

    suspend fun getStrainTags(): StrainTags {
        // Tags arrive in their own envelope type and are mapped as a whole.
        val envelope = consumerApiClient.get("/strains/v1/tags").body<StrainTagsEnvelopeDTO>()

        return envelope.toStrainTags()
    }

    suspend fun getStrainReviews(
        strainSlug: String,
        skip: Int,
        take: Int,
    ): List<StrainReview> {
        // This function takes skip before take, while setPagination takes take first.
        val reviews = consumerApiClient.get("/strain_reviews/v1/$strainSlug") {
            url.parameters.setPagination(take, skip)
        }.body<DataEnvelopeDTO<List<StrainReviewDTO>>>().data

        // A null data field yields an empty list instead of failing.
        return reviews?.map { it.toStrainReview() } ?: emptyList()
    }
}
