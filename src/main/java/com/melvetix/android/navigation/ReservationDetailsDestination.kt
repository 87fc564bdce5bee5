/*
 * Opens order details for a reservation, storing the id as its decimal string, so 7 becomes "7".
 */
package com.melvetix.android.navigation

import android.content.Context
import melvetix.android.nav.ActivityDestination
import melvetix.android.ordering.details.OrderDetailsActivity

class ReservationDetailsDestination(
  context: Context,
  private val reservationId: Long
) : ActivityDestination(
  context,
  OrderDetailsActivity::class.java
) {
  override val intent get() = super.intent.apply {
    putExtra("reservationId", reservationId.toString())
  }
}
