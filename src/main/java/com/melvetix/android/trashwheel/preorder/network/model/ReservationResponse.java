/*
 * Response envelope with one reservation in data and any server errors in errors.
 */
package com.melvetix.android.trashwheel.preorder.network.model;

import java.util.List;

public class ReservationResponse {
	public ReservationNao data;
	public List<ApiError> errors;
}
