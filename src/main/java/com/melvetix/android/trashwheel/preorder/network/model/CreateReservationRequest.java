/*
 * Request body that wraps a reservation under the JSON key reservation.
 */
package com.melvetix.android.trashwheel.preorder.network.model;

public class CreateReservationRequest {
	public ReservationNao reservation;
}
