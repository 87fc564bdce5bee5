/*
 * Loads pickup reservations from ReservationApi, flattening each response DTO and converting it to
 * Reservation models on the IO scheduler. Errors are logged before they reach subscribers. The
 * paged history call goes through MelvetixApiClient instead and returns its response type
 * unchanged.
 */
package melvetix.android.core.network.clients

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import melvetix.android.core.network.apis.ReservationApi
import melvetix.android.core.network.model.ordering.toReservation
import melvetix.android.core.network.model.pickup.ReservationsDTO
import melvetix.android.core.network.model.pickup.flatten
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.ordering.Reservation
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.networking.models.ordering.ReservationHistoryResponse

class ReservationsApiClient(
    private val reservationApi: ReservationApi,
    private val melvetixApiClient: MelvetixApiClient
) {

    /**
     * Emits a pair whose first list holds active reservations and whose second holds historical
     * ones. An error is logged by doOnError and still passed downstream.
     */
    fun reservations(): Observable<Pair<List<Reservation>, List<Reservation>>> =
        reservationApi.reservations()
            .subscribeOn(Schedulers.io())
            .map { it.flatten() }
            .map(::convertReservations)
            .doOnError(::logPickupApiException)

    /**
     * Passes take and skip straight through, and applies no scheduler or error logging, unlike the
     * other calls here.
     */
    fun getReservationsV2(take: Int, skip: Int): Single<ReservationHistoryResponse> = melvetixApiClient.rxGetReservations(take, skip)

    fun getReservation(reservationId: Long): Observable<Reservation> =
        reservationApi.getReservation(reservationId)
            .subscribeOn(Schedulers.io())
            .map { it.flatten() }
            .map { it.toReservation() }
            .doOnError(::logPickupApiException)

    private fun logPickupApiException(error: Throwable) {
        Logger.error("Failed to load reservation", error)
    }

    /**
     * A null active or historical list leaves its list empty, so the pair always holds two
     * non-null lists. For example, three active DTOs and a null historical field give three active
     * reservations and no historical ones.
     */
    private fun convertReservations(dto: ReservationsDTO): Pair<List<Reservation>, List<Reservation>> {

        val active = arrayListOf<Reservation>()
        val historical = arrayListOf<Reservation>()

        dto.active?.forEach { active.add(it.toReservation()) }
        dto.historical?.forEach { historical.add(it.toReservation()) }

        return Pair(active, historical)
    }
}
