/*
 * Response envelope with the active and historical reservations in data and any server errors.
 */
package com.melvetix.android.trashwheel.preorder.network.model;

import java.util.List;

public class ReservationsResponse {
	public Reservations data;
	public List<ApiError> errors;
}
