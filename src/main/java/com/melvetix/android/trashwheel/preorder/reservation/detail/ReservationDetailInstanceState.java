/*
 * Holds the reservation id that Dart injects from the intent.
 */
package com.melvetix.android.trashwheel.preorder.reservation.detail;

import com.f2prateek.dart.InjectExtra;

public class ReservationDetailInstanceState {

    @InjectExtra
    public long reservationId;
}
