/*
 * Statuses a reservation can have, from PLACED through FULFILLED or CANCELED, plus UNKNOWN.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

public enum ReservationStatus {
    PLACED,
    RECEIVED,
    READY_FOR_PICKUP,
    FULFILLED,
    CANCELED,
    UNKNOWN
}
