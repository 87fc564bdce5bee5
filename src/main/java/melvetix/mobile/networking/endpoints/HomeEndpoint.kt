/*
 * Fetches homepage content from the consumer API and turns the JSON responses into app models.
 * Each method sends one GET request whose query parameters are set through shared extensions,
 * except getHomepageNearbyDispensaries, which calls getHomepageDispensaries with fixed arguments
 * and merges its two store lists.
 */
package melvetix.mobile.networking.endpoints

import io.ktor.client.call.body
import melvetix.mobile.core.PLATFORM
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.networking.clients.internal.ConsumerApiClient
import melvetix.mobile.networking.extensions.setLatLon
import melvetix.mobile.networking.extensions.setPagination
import melvetix.mobile.networking.models.common.DataEnvelopeDTO
import melvetix.mobile.networking.models.dispensary.DispensaryDTO
import melvetix.mobile.networking.models.dispensary.FinderSearchResultsEnvelopeDTO
import melvetix.mobile.networking.models.dispensary.toDispensary
import melvetix.mobile.networking.models.strain.StrainDTO
import melvetix.mobile.networking.models.strain.toStrain

internal class HomeEndpoint(private val consumerApiClient: ConsumerApiClient) {

    /**
     * Returns the response envelope unmapped, so callers handle sponsored and regular stores
     * themselves. The radius string is sent as given, for example "20mi".
     */
    suspend fun getHomepageDispensaries(
        flags: List<String>,
        coordinate: Coordinate,
        radius: String,
        take: Int,
        skip: Int,
    ): FinderSearchResultsEnvelopeDTO {
        val response = consumerApiClient.get("/finder/v1/dispensaries-feed") {
            url.parameters.setLatLon(coordinate)
            url.parameters["radius"] = radius
            url.parameters.setPagination(take, skip)
            // Each flag is sent as its own "flags[]" parameter
            flags.forEach { flag -> url.parameters.append("flags[]", flag) }
        }

        return response.body()
    }

    suspend fun getHomepageFeatured(coordinate: Coordinate): List<Dispensary> {
        val response = consumerApiClient.get("/dispensaries/v1/homepage_featured") {
            url.parameters.setLatLon(coordinate)
            url.parameters.append("platform", PLATFORM.value)
        }

        // The body is decoded as a list of DispensaryDTO, and each item is mapped with
        // toDispensary in response order.
        return response.body<List<DispensaryDTO>>().map { dto -> dto.toDispensary() }
    }

    suspend fun getRegionalTrendingStrains(region: String): List<Strain> {
        val response = consumerApiClient.get("/strains/v1/regional_trends") {
            url.parameters.append("region", region)
        }

        // A null data field yields an empty list rather than an error.
        return response.body<DataEnvelopeDTO<List<StrainDTO>>>().data.orEmpty()
            .map { dto -> dto.toStrain() }
    }

    /**
     * Uses fixed values: the "dispensary" flag, a "20mi" radius, and take 7 with skip 0, which
     * requests only the first page of results.
     */
    suspend fun getHomepageNearbyDispensaries(coordinate: Coordinate): List<Dispensary> {
        val response = getHomepageDispensaries(
            flags = listOf("dispensary"),
            coordinate = coordinate,
            radius = "20mi",
            take = 7,
            skip = 0
        )

        // Sponsored stores come first, each marked with isAd = true, then regular
        // stores unchanged. A null list counts as empty, and a store in both lists appears twice.
        return (
                response.sponsoredStores.orEmpty()
                    .map { dto -> dto.toDispensary() }
                    .map { dispensary -> dispensary.copy(isAd = true) }
                ) +
                response.stores.orEmpty()
                    .map { it.toDispensary() }
    }
}
