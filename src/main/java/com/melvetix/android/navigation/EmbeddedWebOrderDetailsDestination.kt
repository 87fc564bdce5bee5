/*
 * Opens embedded web order details for one reservation id.
 */
package com.melvetix.android.navigation

import android.content.Context
import android.content.Intent
import melvetix.android.nav.ActivityDestination
import melvetix.android.ordering.details.EmbeddedWebOrderDetailsActivity

class EmbeddedWebOrderDetailsDestination(
  context: Context,
  private val reservationId: Long
) : ActivityDestination(context, EmbeddedWebOrderDetailsActivity::class.java) {

  override val intent: Intent
    get() = super.intent.apply {
      // The Long id is stored as a String, so 42L becomes "42" and the receiver must read it as a
      // string.
      putExtra("reservationId", reservationId.toString())
    }
}
