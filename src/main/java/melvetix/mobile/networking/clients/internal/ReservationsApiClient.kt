/*
 * Client for the reservations service that turns an offset and limit window into the backend's
 * page and per query parameters. It maps the returned envelope with toReservationHistoryResponse.
 */
package melvetix.mobile.networking.clients.internal

import io.ktor.client.call.body
import melvetix.mobile.networking.NetworkEnv
import melvetix.mobile.networking.clients.MelvetixHttpClient
import melvetix.mobile.networking.clients.setIncludeAuthHeader
import melvetix.mobile.networking.models.ordering.ReservationHistoryEnvelopeDTO
import melvetix.mobile.networking.models.ordering.toReservationHistoryResponse

class ReservationsApiClient(client: MelvetixHttpClient, env: NetworkEnv) : BaseApiClient(client) {

    override val baseUrl: String = when (env) {
        NetworkEnv.INTEGRATION -> "https://reservations-api-integration.app-backend.example"
        NetworkEnv.PRODUCTION -> System.getProperty("melvetix.backend")?.let { "$it/reservations" } ?: "https://reservations-api.app-backend.example"
        NetworkEnv.SANDBOX -> "https://reservations-api-sandbox.app-backend.example"
    }

    suspend fun getReservations(limit: Int, offset: Int) =
        get("/v2/reservations") {
            setIncludeAuthHeader(true)
            // Pages count from 1: (offset + limit) / limit with integer division. With limit 10,
            // offset 0 gives page 1, offset 20 gives page 3, and offset 15 rounds down to page 2.
            // A zero limit would divide by zero, so it is sent as page 1.
            url.parameters["page"] = when (limit) {
                0 -> 1.toString()
                else -> ((offset + limit) / limit).toString()       // calculate page number based on offset and limit
            }
            url.parameters["per"] = limit.toString()
        }.body<ReservationHistoryEnvelopeDTO>().toReservationHistoryResponse()
}
