/*
 * Argument key under which the fragment reads the reservation id.
 */
@file:JvmName("OrderDetailsFragmentKt")

package melvetix.android.ordering.details

const val PARAM_RESERVATION_ID = "reservationId"
