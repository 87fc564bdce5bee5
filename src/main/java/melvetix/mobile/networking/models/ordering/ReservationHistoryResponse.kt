/*
 * Public, serializable page of reservation history, with optional previous and next page numbers
 * and non-null defaults for the list and totals.
 */
package melvetix.mobile.networking.models.ordering

import kotlinx.serialization.Serializable
import melvetix.mobile.models.ordering.Reservation

@Serializable
public data class ReservationHistoryResponse(
    val reservations: List<Reservation> = emptyList(),
    val previousPage: Int? = null,
    val nextPage: Int? = null,
    val totalCount: Int = 0,
    val totalPages: Int = 0
)
