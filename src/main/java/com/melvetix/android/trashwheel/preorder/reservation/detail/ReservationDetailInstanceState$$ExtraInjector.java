/*
 * Copies the required "reservationId" intent extra into ReservationDetailInstanceState, and
 * rejects launches without it.
 */
package com.melvetix.android.trashwheel.preorder.reservation.detail;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class ReservationDetailInstanceState$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.melvetix.android.trashwheel.preorder.reservation.detail.ReservationDetailInstanceState target, Object source) {
    Object object;
    object = finder.getExtra(source, "reservationId");
    if (object == null) {
        throw new IllegalStateException("Required extra with key 'reservationId' for field 'reservationId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The boxed Long is unboxed into the primitive field. An extra of another type fails the cast.
    target.reservationId = (Long) object;
  }
}
