/*
 * Loads marquee ads near a coordinate for one page type from the consumer API. Each creative in
 * the decoded envelope is mapped to an ad, and a null creatives list gives an empty list.
 */
package melvetix.mobile.networking.endpoints

import io.ktor.client.call.body
import melvetix.mobile.core.PLATFORM
import melvetix.mobile.models.Coordinate
import melvetix.mobile.networking.clients.internal.ConsumerApiClient
import melvetix.mobile.networking.extensions.setLatLon
import melvetix.mobile.networking.models.deals.MarqueeCreativesEnvelopeDTO
import melvetix.mobile.networking.models.deals.toMarqueeAd

class MarqueeEndpoint(private val consumerApiClient: ConsumerApiClient) {
    suspend fun getMarqueeAds(
        coordinate: Coordinate,
        pageType: String,
    ) = consumerApiClient.get("/marquee_creatives/v1") {
            url.parameters.setLatLon(coordinate)
            url.parameters.append("page_type", pageType)
            // The platform value comes from the shared PLATFORM constant, not from the caller.
            url.parameters.append("platform", PLATFORM.value)
        }.body<MarqueeCreativesEnvelopeDTO>().marqueeCreatives?.map { it.toMarqueeAd() }.orEmpty()
}
