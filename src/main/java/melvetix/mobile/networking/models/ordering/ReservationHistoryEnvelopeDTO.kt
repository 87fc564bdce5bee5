/*
 * Serializable wire shape for one page of reservation history.
 */
package melvetix.mobile.networking.models.ordering

import kotlinx.serialization.Serializable

@Serializable
internal data class ReservationHistoryEnvelopeDTO(
    val reservations: List<ReservationDTO>? = null,
    val previousPage: Int? = null,
    val nextPage: Int? = null,
    val totalCount: Int = 0,
    val totalPages: Int = 0
)
