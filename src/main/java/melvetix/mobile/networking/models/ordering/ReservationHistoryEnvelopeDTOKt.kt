/*
 * Maps the reservation history wire envelope to the public response type.
 */
@file:JvmName("ReservationHistoryEnvelopeDTOKt")

package melvetix.mobile.networking.models.ordering

internal fun ReservationHistoryEnvelopeDTO.toReservationHistoryResponse(): ReservationHistoryResponse {
    // A null reservations list becomes an empty one; page numbers and totals pass through
    // unchanged.
    return ReservationHistoryResponse(
        reservations = reservations?.map { reservationDTO -> reservationDTO.toReservation() } ?: emptyList(),
        previousPage = previousPage,
        nextPage = nextPage,
        totalCount = totalCount,
        totalPages = totalPages
    )
}
