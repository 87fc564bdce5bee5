/*
 * Reservations split into an active list and a historical list of ReservationNao.
 */
package com.melvetix.android.trashwheel.preorder.network.model;

import java.util.List;

public class Reservations {
	public List<ReservationNao> active;
	public List<ReservationNao> historical;
}
