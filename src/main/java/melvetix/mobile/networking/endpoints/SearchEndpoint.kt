/*
 * Sends GET requests to the consumer API's search paths and maps each decoded response envelope to
 * domain models. Each method fills query parameters inside the client's request builder, decodes
 * the body into a DTO, then converts it. Full search adds type filtering and pagination, and its
 * personalized path also sends the auth header and extra flags. Suggestions send only the query
 * and an optional coordinate.
 */
package melvetix.mobile.networking.endpoints

import io.ktor.client.call.body
import melvetix.mobile.core.PLATFORM
import melvetix.mobile.core.Platform
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.SearchResultType
import melvetix.mobile.models.SearchResults
import melvetix.mobile.models.SearchSuggestion
import melvetix.mobile.networking.clients.internal.ConsumerApiClient
import melvetix.mobile.networking.clients.setIncludeAuthHeader
import melvetix.mobile.networking.extensions.setLatLon
import melvetix.mobile.networking.extensions.setPagination
import melvetix.mobile.networking.extensions.setVapingOptOut
import melvetix.mobile.networking.models.search.GlobalSearchResultsEnvelopeDTO
import melvetix.mobile.networking.models.search.SearchSuggestionsEnvelopeDTO
import melvetix.mobile.networking.models.search.toSearchResults
import melvetix.mobile.networking.models.search.toSearchSuggestions

class SearchEndpoint(
    private val consumerApiClient: ConsumerApiClient
) {

    suspend fun getGlobalSearchResults(
        query: String,
        coordinate: Coordinate?,
        type: SearchResultType?,
        take: Int,
        skip: Int,
        personalized: Boolean
    ): SearchResults {
        val dto = consumerApiClient.get("/search/v1") {
            // Only personalized searches send the auth header and the shop-item, personalization
            // and vaping opt-out flags; the opt-out value is true only when PLATFORM is IOS.
            if (personalized) {
                this.setIncludeAuthHeader(true)
                // These flags use set, which replaces any earlier value, while q and filter[type]
                // are appended.
                this.url.parameters.set("include_shop_items", "true")
                this.url.parameters.set("personalizations", "true")
                this.url.parameters.setVapingOptOut(PLATFORM == Platform.IOS)
            }

            this.url.parameters.append("q", query)
            coordinate?.let { coordinate -> this.url.parameters.setLatLon(coordinate) }
            // A null type or OTHER adds no filter parameter, so the request is not narrowed by
            // type.
            type?.takeIf { it != SearchResultType.OTHER }?.let { searchResultType ->
                this.url.parameters.append("filter[type]", searchResultType.value)
            }
            this.url.parameters.setPagination(take, skip)
            this.url.parameters.set("skip_aggs", "true")
        }.body<GlobalSearchResultsEnvelopeDTO>()

        return dto.toSearchResults()
    }

    /**
     * The request carries no auth header, flags or pagination, only q and an optional lat/lon.
     */
    suspend fun getGlobalSearchSuggestions(query: String, coordinate: Coordinate?): List<SearchSuggestion> {
        val dto = consumerApiClient.get("/search/v2/autocomplete") {
            this.url.parameters.append("q", query)
            coordinate?.let { coordinate -> this.url.parameters.setLatLon(coordinate) }
        }.body<SearchSuggestionsEnvelopeDTO>()

        return dto.toSearchSuggestions()
    }
}
