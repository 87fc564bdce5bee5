/*
 * Retrofit interface for the reservation endpoints, with paths relative to the base URL of the
 * Retrofit instance that creates it. It can list reservations, fetch one by id, and create one
 * with a POST body. Each method returns an Observable of the response wrapper, which holds either
 * data or errors.
 */
package com.melvetix.android.trashwheel.preorder.network;

import com.melvetix.android.trashwheel.preorder.network.model.CreateReservationRequest;
import com.melvetix.android.trashwheel.preorder.network.model.ReservationResponse;
import com.melvetix.android.trashwheel.preorder.network.model.ReservationsResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface ReservationsApi {

    @GET("reservations")
    Observable<ReservationsResponse> getReservations();

    /**
     * reservationId is substituted into the {reservationId} path segment.
     */
    @GET("reservations/{reservationId}")
    Observable<ReservationResponse> getReservation(@Path("reservationId") long reservationId);

    @POST("reservations")
    Observable<ReservationResponse> completeReservation(@Body CreateReservationRequest request);

}
